package androidx.compose.ui.graphics;

/** The app's colour factories: a thin adapter to {@link ColorKt}. */
public final class I_2 {
    private I_2() {
    }

    /** Color(Long) */
    public static long e(long argb) {
        return ColorKt.Color(argb);
    }

    /** Color(Int) */
    public static long c(int argb) {
        return ColorKt.Color(argb);
    }
}
