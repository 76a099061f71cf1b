package com.rennero.sellquick.mvvm.sales

/** The app bar's sync button: starts a sync unless one runs. */
internal class SyncAction(private val activity: SalesActivity) : () -> Unit {
    override fun invoke() {
        activity.validateAndStartSync()
    }
}
