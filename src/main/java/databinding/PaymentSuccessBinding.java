package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** View binding of the PaymentSuccess screen: a spacer as tall as the status bar over the content. */
public final class PaymentSuccessBinding {
    private final LinearLayout rootView;
    public final View topSpacer;

    public PaymentSuccessBinding(LinearLayout rootView, View topSpacer) {
        this.rootView = rootView;
        this.topSpacer = topSpacer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
