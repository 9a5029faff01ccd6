package icebreaker;

/**
 * The app's own toString steps: appends the last field and the closing text, and returns the
 * text.
 */
public final class ToStrings {
    private ToStrings() {
    }

    /**
     * E.g. builder "P(a=1, b=", 2, ")" gives "P(a=1, b=2)".
     */
    public static String finish(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
