package kotlin.text;

public final class r_2 {
    private r_2() {
    }

    /** isBlank. */
    public static boolean o0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
