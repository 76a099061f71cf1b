package com.rennero.sellquick.mvvm.sales

import androidx.activity.OnBackPressedCallback

/** Routes the system back gesture to the screen's own back chain. */
class BackPressHandler(private val activity: SalesActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        activity.onBackPressed()
    }
}
