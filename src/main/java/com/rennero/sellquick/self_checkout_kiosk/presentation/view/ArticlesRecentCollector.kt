package com.rennero.sellquick.self_checkout_kiosk.presentation.view

import androidx.compose.runtime.MutableState

/** Small state helpers of the kiosk screen. */
object ArticlesRecentCollector {
    /** Sets [state] (e.g. the kiosk's loading flag) to [value]. */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
