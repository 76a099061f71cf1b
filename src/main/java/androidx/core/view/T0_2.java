package androidx.core.view;

/** Window insets (AndroidX's WindowInsetsCompat): a reads them by type; b is the consumed value. */
public final class T0_2 {
    public static final T0_2 b = new T0_2(WindowInsetsCompat.CONSUMED);
    public final R0_2 a;
    public final WindowInsetsCompat c;

    public T0_2(WindowInsetsCompat insets) {
        this.c = insets;
        this.a = new R0_2(insets);
    }
}
