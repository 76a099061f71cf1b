package kotlin.text;

/** The app's string helpers: a thin adapter to Kotlin's {@link StringsKt}. */
public final class r_2 {
    private r_2() {
    }

    /** isBlank */
    public static boolean o0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence Q0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split(delimiters) with its defaults (not ignoring case, no limit); mask 6 marks those defaults. */
    public static java.util.List<String> C0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** contains(other, ignoreCase); a null text contains nothing */
    public static boolean c0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return text != null && StringsKt.contains(text, other, ignoreCase);
    }
}
