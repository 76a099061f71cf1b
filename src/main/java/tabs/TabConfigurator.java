package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Sets up each tab that a TabLayoutMediator makes for a pager page. */
public interface TabConfigurator extends TabLayoutMediator.TabConfigurationStrategy {
    void configureSessionItem(TabItem holder, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        configureSessionItem(new TabItem(tab), position);
    }
}
