package state;

/**
 * Hash steps of the generated hashCode methods.
 */
public final class StateHelper {
    private StateHelper() {
    }

    /** Adds value's hash to result, then multiplies by multiplier. */
    public static int hashInt(int value, int result, int multiplier) {
        // Integer.hashCode(value) is value, so hashInt(1, 2, 31) is 93. Overflow wraps.
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
