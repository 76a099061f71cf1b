package androidx.recyclerview.widget;

import android.view.View;

/** A {@link RecyclerView.ViewHolder} under the app's name. */
public abstract class N0_2 extends RecyclerView.ViewHolder {
    public N0_2(View itemView) {
        super(itemView);
    }
}
