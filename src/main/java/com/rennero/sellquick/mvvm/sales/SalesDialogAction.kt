package com.rennero.sellquick.mvvm.sales

/** The primary button of the screen's dialogs; kind 3 (the confirmation dialog) clears the local data and logs out. */
class SalesDialogAction(private val activity: SalesActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> activity.clearLocalDataAndLogout()
        }
    }
}
