package androidx.core.view;

import android.view.View;

/** A window-insets listener that works on {@link T0_2}. */
public interface D_2 extends OnApplyWindowInsetsListener {
    T0_2 g(View view, T0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return g(view, new T0_2(insets)).c;
    }
}
