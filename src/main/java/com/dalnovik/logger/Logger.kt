package com.dalnovik.logger

import android.util.Log

/** The app's debug log: one line per step, tagged by screen, naming the action. */
object Logger {
    fun d(tag: String, action: String, message: String) {
        Log.d(tag, "$action: $message")
    }
}
