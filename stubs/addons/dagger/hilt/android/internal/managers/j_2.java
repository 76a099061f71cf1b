// Stand-in for Hilt's fragment context wrapper under the app code's name (Hilt is not in this build).
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** A fragment's context: the context it is attached to, wrapped and tied to the fragment. */
public final class j_2 extends ContextWrapper {
    public final Fragment fragment;

    public j_2(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public j_2(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), fragment);
    }
}
