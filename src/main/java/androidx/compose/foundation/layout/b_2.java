package androidx.compose.foundation.layout;

import androidx.compose.runtime.k_2;
import androidx.compose.ui.q_2;

/** The app's spacer: a thin adapter to {@link SpacerKt#Spacer}. */
public final class b_2 {
    private b_2() {
    }

    public static void f(q_2 modifier, k_2 composer) {
        SpacerKt.Spacer(modifier.modifier, composer.composer, 0);
    }
}
