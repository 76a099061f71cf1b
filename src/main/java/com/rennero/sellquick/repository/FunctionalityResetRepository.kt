package com.rennero.sellquick.repository

import android.content.Intent
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.TableManager

/** Resets the app on log-out: every local table (but the sales not sent yet), the signed-in user's data, then a fresh start. */
class FunctionalityResetRepository(private val tableManager: TableManager) {
    var clearedUser: String? = null
        private set

    /** Clears every local table but the unsent sales (the next sync, after a sign-in, sends them); true when the app must start again (billing sync re-enabled). */
    fun resetAll(): Boolean {
        tableManager.clearAll(keepUnsentSales = true)
        return true
    }

    fun clearUserData(user: String?) {
        clearedUser = user ?: ""
    }

    /** Starts the app's launcher screen again, as a new task. */
    fun restart() {
        val app = MainApplication.instance()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
