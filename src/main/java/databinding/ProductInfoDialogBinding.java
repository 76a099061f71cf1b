package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** View binding of the ProductInfoDialog screen: a spacer as tall as the status bar over the content. */
public final class ProductInfoDialogBinding {
    private final LinearLayout rootView;
    public final View topSpacer;

    public ProductInfoDialogBinding(LinearLayout rootView, View topSpacer) {
        this.rootView = rootView;
        this.topSpacer = topSpacer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
