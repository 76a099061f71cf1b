package com.rennero.library.utils.androidgftutils

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring further clicks until [intervalMs] have passed. */
fun View.doOnClickDebounce(intervalMs: Long, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            action()
        }
    }
}
