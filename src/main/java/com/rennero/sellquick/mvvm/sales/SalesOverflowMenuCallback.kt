package com.rennero.sellquick.mvvm.sales

/** The cart header's overflow menu tells the screen when it changed. */
class SalesOverflowMenuCallback(private val activity: SalesActivity) {
    fun onMenuChanged() {
        activity.refreshAppBarState()
    }
}
