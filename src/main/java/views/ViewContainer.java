package views;

import android.view.View;

/** Holds one view of a calendar (a day cell or a month header). */
public class ViewContainer {
    public final View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
