package primitives;

/**
 * Hash step of the generated hashCode methods for a boolean field.
 */
public final class BooleanHash {
    private BooleanHash() {
    }

    /** Adds value's hash to result, then multiplies by multiplier. */
    public static int combine(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
