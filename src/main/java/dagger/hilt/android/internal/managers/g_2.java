package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import com.rennero.sellquick.AppFragmentComponent;

/** A fragment's component manager: its component, made once, and the activity behind a context. */
public final class g_2 {
    public final Fragment fragment;
    private volatile Object component;

    public g_2(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The fragment's component (the app's fragment component). */
    public Object y() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = new AppFragmentComponent(fragment);
                }
            }
        }
        return component;
    }

    /** The activity [context] wraps, or null when it wraps none. */
    public static Activity b(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
