package androidx.recyclerview.widget;

import android.view.View;

/** A snap helper whose distance to the snap point is {@link #b}. */
public class h0_2 extends LinearSnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return b(new v0_2(layoutManager), targetView);
    }

    public int[] b(v0_2 layoutManager, View targetView) {
        return super.calculateDistanceToFinalSnap(layoutManager.manager, targetView);
    }
}
