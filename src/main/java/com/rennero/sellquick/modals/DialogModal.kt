/*
 * Builds platform AlertDialogs from the given context and shows each at once: an error alert with
 * optional title and button, and a prompt asking to sync.
 */
package com.rennero.sellquick.modals

import android.app.AlertDialog
import android.content.Context

/** The app's error and prompt alerts. */
class DialogModal(private val context: Context) {
    /**
     * Returns the dialog already shown. The positive button runs onSubmitListener; the user can
     * cancel only when showCloseIcon is true, and canceling runs onCancelListener.
     */
    fun showErrorAlert(
        errorDescription: String,
        subTitle: String?,
        btnOk: String?,
        showCloseIcon: Boolean,
        onSubmitListener: () -> Unit,
        onCancelListener: () -> Unit,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(subTitle)
        .setMessage(errorDescription)
        .setCancelable(showCloseIcon)
        .setPositiveButton(btnOk) { _, _ -> onSubmitListener() }
        .setOnCancelListener { onCancelListener() }
        .show()

    /** Asks whether to sync now; [onSync] runs when the user agrees. */
    fun showSyncPrompt(onSync: () -> Unit): AlertDialog = AlertDialog.Builder(context)
        .setMessage("Sync now?")
        .setPositiveButton(android.R.string.ok) { _, _ -> onSync() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
