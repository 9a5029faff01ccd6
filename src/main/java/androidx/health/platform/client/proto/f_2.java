package androidx.health.platform.client.proto;

/**
 * The last field and closing text of a value class's toString.
 */
public final class f_2 {
    private f_2() {
    }

    public static String o(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String p(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
