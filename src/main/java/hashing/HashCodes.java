package hashing;

/**
 * One step of a value-class hash: the value's hash added to what came before, times the multiplier.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * E.g. true, 0, 31: (0 + 1231) * 31 = 38161. Overflow wraps.
     */
    public static int combineBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * value must not be null.
     */
    public static int combineString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
