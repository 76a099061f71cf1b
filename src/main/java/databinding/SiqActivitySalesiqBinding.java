/*
 * Wraps the LinearLayout root of layout siq_activity_salesiq; inflate creates that root and wraps
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zoho.livechat.android.R;

/** View binding of the live-chat screens' layout siq_activity_salesiq (header, fragment containers). */
public final class SiqActivitySalesiqBinding {
    private final LinearLayout rootView;

    public SiqActivitySalesiqBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static SiqActivitySalesiqBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, and the cast needs the
        // layout's top element to be a LinearLayout.
        return new SiqActivitySalesiqBinding((LinearLayout) inflater.inflate(R.layout.siq_activity_salesiq, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
