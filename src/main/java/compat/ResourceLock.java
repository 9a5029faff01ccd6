package compat;

/** The lock that resource lookups share. */
public final class ResourceLock {
    public static final Object LOCK = new Object();

    private ResourceLock() {
    }
}
