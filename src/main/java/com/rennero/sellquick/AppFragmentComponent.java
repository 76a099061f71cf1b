/*
 * Ties one fragment to a component built from its host activity and to the single process-wide
 * singleton component, so a fragment's injector reaches both scopes.
 */
package com.rennero.sellquick;

import androidx.fragment.app.Fragment;

import com.rennero.sellquick.commonclient.fragments.FragmentMarker;
import com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.ArticleActionSwitchMap;

/** The app's fragment component: the injector of its Hilt fragments. */
public final class AppFragmentComponent implements FragmentMarker, ArticleActionSwitchMap {
    public final Fragment fragment;
    public final AppSingletonComponent singletonComponent = AppSingletonComponent.INSTANCE;
    public final AppActivityComponent activityComponent;

    public AppFragmentComponent(Fragment fragment) {
        this.fragment = fragment;
        // The host activity is read once here; built before the fragment is attached, the activity
        // component keeps a null activity.
        this.activityComponent = new AppActivityComponent(fragment.getActivity());
    }
}
