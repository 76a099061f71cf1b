/*
 * Assigns the activity's app bar action a search button whose title fills the search string with
 * "Items" and whose click runs SearchAction; unlike the camera button, it sets no tint or
 * background.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.R
import com.dalnovik.library.ui.customAppBar.AppBarAction

/**
 * Creates the configuration for search button.
 */
internal class CreateSearchButton(private val activity: SalesActivity) : () -> Unit {
    override operator fun invoke() {
        with(activity) {
            activity.appBarAction = AppBarAction(
                title = getString(R.string.run_menu_search, "Items"),
                iconRes = R.drawable.ic_search,
                clickAction = SearchAction(activity),
                analyticsId = "menu_search"
            )
        }
    }
}
