package androidx.media3.effect;

import android.view.View;
import android.view.ViewGroup;

/** View-binding helpers. */
public final class b0_2 {
    /** findChildViewById: the first view with this id among rootView's children (not rootView itself). */
    public static View t(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
