/*
 * Implements a no-argument function that opens the system downloads screen through an activity
 * intent.
 */
package com.zoho.peripheralmanager.core.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.util.Log

internal class OpenDownloadFolderAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        try {
            context.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
        } catch (e: Throwable) {
            // Failures to start the activity are only logged, never rethrown to the caller.
            Log.d("FILE_UTILS", "Unable to open download folder $e")
        }
    }
}
