package kotlin.text;

/** The app's string helpers: a thin adapter to Kotlin's {@link StringsKt}. */
public final class q_2 {
    private q_2() {
    }

    /** equals, optionally ignoring case */
    public static boolean T(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** replace every occurrence */
    public static String Y(String str, String oldValue, String newValue) {
        return StringsKt.replace(str, oldValue, newValue, false);
    }
}
