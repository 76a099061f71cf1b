package com.rennero.sellquick.mvvm.sales

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The sales screen's callback for results of the screens it starts (e.g. the share chooser): the
 * waiting step (the screen's composeProvider) goes on once.
 */
class SalesActivityCallback(private val activity: SalesActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val pending = activity.composeProvider
        activity.composeProvider = null
        pending?.invoke()
    }
}
