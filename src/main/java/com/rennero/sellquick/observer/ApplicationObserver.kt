package com.rennero.sellquick.observer

import com.rennero.sellquick.AppDatabase

/** The app's base listener on its database (the app comes to the front or goes back). */
class ApplicationObserver(val database: AppDatabase) {
    var inForeground = false
        private set

    fun onForegroundChanged(foreground: Boolean) {
        inForeground = foreground
    }
}
