package com.dalnovik.library.uicomponents

import android.app.AlertDialog
import android.content.Context
import android.text.Html

/** An alert with a header, an HTML message, two buttons and a close action (cancel). */
class AlertDialogBuilder(private val context: Context) {
    var headerTitle: String? = null
    var htmlMessage: String? = null
    var posBtnText: String? = null
    var negBtnText: String? = null
    var posListener: (() -> Unit)? = null
    var negListener: (() -> Unit)? = null
    var closeActionListener: (() -> Unit)? = null

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(headerTitle)
        .setMessage(Html.fromHtml(htmlMessage ?: "", Html.FROM_HTML_MODE_LEGACY))
        .setPositiveButton(posBtnText) { _, _ -> posListener?.invoke() }
        .setNegativeButton(negBtnText) { _, _ -> negListener?.invoke() }
        .setOnCancelListener { closeActionListener?.invoke() }
        .show()
}
