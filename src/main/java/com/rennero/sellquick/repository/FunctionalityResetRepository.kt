package com.rennero.sellquick.repository

/** Resets the app's functionalities (user data, all data, restart). */
class FunctionalityResetRepository(private val onRestart: () -> Unit = {}) {
    var userDataCleared = false
        private set

    fun clearUserData() {
        userDataCleared = true
    }

    fun resetAll() {
        clearUserData()
    }

    fun restart() = onRestart()
}
