package androidx.core.view;

import android.view.View;

/** The app's short name for ViewCompat's insets request, placed in AndroidX's package. */
public final class U_2 {
    private U_2() {
    }

    /** Asks for the window insets to be dispatched to the view again ({@link ViewCompat#requestApplyInsets}). */
    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
