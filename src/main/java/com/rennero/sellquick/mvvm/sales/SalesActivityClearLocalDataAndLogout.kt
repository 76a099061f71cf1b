/*
 * Logout sequence: resets all functionalities, flags a full sync in settings, clears the current
 * user's data and deletes top-level entries of a fixed package's data directory, except names
 * starting with "files" or "databases". It then dismisses the progress dialog, resets the observer
 * and finishes logout, restarting only when resetAll returned true.
 */
package com.rennero.sellquick.mvvm.sales

import com.google.android.gms.internal.mlkit_vision_barcode.o7_2
import java.io.File

internal suspend fun SalesActivity.clearLocalDataAndLogoutSteps() {
    val shouldEnabledBillingSync = this.resetFunctionalities.resetAll()
    val settings = this.appSettings
    try {
        settings.editor.putBoolean("com.rennero.settings.shouldFullSync", true)
    } catch (e: Exception) {
        o7_2.h(e)
    }
    this.resetFunctionalities.clearUserData(this.appSettings.currentUser())
    val packageName = "com.dalnovik.pos"
    val appDirectory = File("/data/data/$packageName")
    if (appDirectory.exists() && appDirectory.listFiles() != null) {
        val files = appDirectory.listFiles()
        if (files != null) {
            for (file in files) {
                if (!file.name.startsWith("files") && !file.name.startsWith("databases")) {
                    file.deleteRecursively()
                }
            }
        }
    }
    this.progressDialog.dismiss()
    this.observer.reset()
    finishLogout()
    if (shouldEnabledBillingSync) {
        this.resetFunctionalities.restart()
    }
}
