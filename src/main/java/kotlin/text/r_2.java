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
}
