package databinding;

import android.widget.LinearLayout;

/** View binding of the transactions screen. */
public final class TransactionMasterBinding {
    public final LinearLayout root;

    public TransactionMasterBinding(LinearLayout root) {
        this.root = root;
    }
}
