package com.dalnovik.library.uicomponents

import alerts.DialogCallback
import android.app.AlertDialog
import android.content.Context

/** A confirm alert with a positive and a negative choice. */
class ConfirmDialog(private val context: Context) {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var onPositive: () -> Unit = {}
    var onNegative: () -> Unit = {}
    var cancelable: Boolean = true

    /** The alert last shown. */
    var dialog: AlertDialog? = null
        private set

    /** The shown alert's button for [action]. */
    fun getActionButton(action: DialogAction): android.widget.Button =
        dialog!!.getButton(if (action == DialogAction.POSITIVE) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE)

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText) { _, _ -> activeCallback?.onDialogAction(1); onPositive() }
        .setNegativeButton(negativeText) { _, _ -> activeCallback?.onDialogAction(0); onNegative() }
        .show()
        .also { dialog = it }

    companion object {
        /** Told of every confirm choice while set (the kiosk's hook). */
        @JvmField
        var activeCallback: DialogCallback? = null
    }
}
