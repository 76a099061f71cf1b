package androidx.compose.ui.graphics;

/** Stability marker of the app's brushes. */
public final class s_2 {
    public static final int a = 0;

    private s_2() {
    }
}
