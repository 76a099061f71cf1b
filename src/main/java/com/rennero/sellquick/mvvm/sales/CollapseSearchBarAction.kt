/*
 * Click callback that ignores the app bar config it is given and collapses the activity's
 * navigation wrapper.
 */
package com.rennero.sellquick.mvvm.sales

import com.dalnovik.library.ui.customAppBar.AppBarConfig

internal class CollapseSearchBarAction(private val activity: SalesActivity) : (AppBarConfig) -> Unit {
    override fun invoke(config: AppBarConfig) {
        activity.navigationWrapper.collapse()
    }
}
