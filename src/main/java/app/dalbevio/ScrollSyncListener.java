package app.dalbevio;

import android.view.View;
import android.widget.HorizontalScrollView;

/** Keeps a twin scroll view at the same horizontal position as the one that scrolled. */
public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final HorizontalScrollView other;
    public final int kind;

    public ScrollSyncListener(HorizontalScrollView other, int kind) {
        this.other = other;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (other.getScrollX() != scrollX) {
            other.scrollTo(scrollX, other.getScrollY());
        }
    }
}
