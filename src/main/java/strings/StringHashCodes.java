package strings;

/**
 * Hash step of the generated hashCode methods for a non-null String field.
 */
public final class StringHashCodes {
    private StringHashCodes() {
    }

    /** Adds value's hash to result, then multiplies by multiplier. */
    public static int combineString(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
