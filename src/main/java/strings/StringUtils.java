package strings;

/** Small string joins used in log lines. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text with the prefix and a space before it: ("P1", "connected") gives "P1 connected". */
    public static String prefixWith(String prefix, String text) {
        return prefix + " " + text;
    }
}
