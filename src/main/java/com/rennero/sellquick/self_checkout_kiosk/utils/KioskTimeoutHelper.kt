package com.rennero.sellquick.self_checkout_kiosk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [onTimeout] once [timeoutMs] have passed since the last start (a new start replaces the old wait). */
class KioskTimeoutHelper(private val timeoutMs: Long, private val onTimeout: () -> Unit) {
    private var job: Job? = null

    companion object {
        /** Starts [helper]'s wait in [scope] (the kiosk screen's). */
        @JvmStatic
        fun start(helper: KioskTimeoutHelper, scope: CoroutineScope) {
            helper.job?.cancel()
            helper.job = scope.launch {
                delay(helper.timeoutMs)
                helper.onTimeout()
            }
        }
    }
}
