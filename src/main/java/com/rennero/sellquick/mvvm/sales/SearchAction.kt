package com.rennero.sellquick.mvvm.sales

/** The app bar's search button: opens the search field. */
internal class SearchAction(private val activity: SalesActivity) : () -> Unit {
    override fun invoke() {
        activity.isSearchExpanded = true
        activity.updateSearchMode(true, false)
        activity.overflowMenu?.show(true)
    }
}
