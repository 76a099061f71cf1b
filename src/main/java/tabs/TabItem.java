package tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** One tab of a tab bar (Material's TabLayout.Tab): its title and its view. */
public final class TabItem {
    public final TabLayout.Tab tab;
    public final View view;

    public TabItem(TabLayout.Tab tab) {
        this.tab = tab;
        this.view = tab.view;
    }

    public void setText(CharSequence text) {
        tab.setText(text);
    }
}
