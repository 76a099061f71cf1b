package androidx.compose.animation;

/** One step of a generated hashCode: (hash + hash of value) times the multiplier. */
public final class a_2 {
    private a_2() {
    }

    public static int e(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int j(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** A null string hashes as 0. */
    public static int h(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int c(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** first + separator + second */
    public static String l(String first, char separator, String second) {
        return first + separator + second;
    }
}
