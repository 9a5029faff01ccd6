package compat;

/** The lock that guards reads of a context's resources. */
public final class CompatLock {
    public static final Object LOCK = new Object();

    private CompatLock() {
    }
}
