package state;

/**
 * One step of a value-class hash for an int field: its hash added to what came before, times the
 * multiplier.
 */
public final class StateHelper {
    private StateHelper() {
    }

    public static int addHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
