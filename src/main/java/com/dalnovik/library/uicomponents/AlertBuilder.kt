/*
 * Keeps the texts and click handlers of a two-button alert in mutable fields, and show builds and
 * displays the alert from whatever they hold at that moment.
 */
package com.dalnovik.library.uicomponents

import android.app.AlertDialog
import android.content.Context

/** A two-button alert built from plain fields. */
class AlertBuilder(private val context: Context) {
    var title: String? = null
    var message: String? = null
    var primaryButtonText: String? = null
    var secondaryButtonText: String? = null
    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null

    /**
     * Each button's lambda reads its handler when the button is clicked, so a handler assigned
     * after show still runs.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(primaryButtonText) { _, _ -> onPrimaryClick?.invoke() }
        .setNegativeButton(secondaryButtonText) { _, _ -> onSecondaryClick?.invoke() }
        .show()
}
