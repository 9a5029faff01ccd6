package androidx.health.platform.client.proto;

/**
 * The app's own toString steps: appends the last field and the closing text, and returns the
 * text.
 */
public final class f_2 {
    private f_2() {
    }

    public static String o(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String p(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
