package androidx.compose.ui.platform;

/** The app's composition strategies: {@code b} disposes the composition when the view tree's lifecycle is destroyed. */
public final class y0_2 {
    public static final ViewCompositionStrategy b = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;

    private y0_2() {
    }
}
