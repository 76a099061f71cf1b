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

    // The notice form: a title, a message from resources, one button with its listener, and whether back closes it.
    @JvmField var title: String? = null
    @JvmField var positiveButtonText: String? = null
    @JvmField var cancelable: Boolean = true
    @JvmField var positiveListener: DialogButtonListener? = null

    fun setMessage(resId: Int) {
        htmlMessage = context.getString(resId)
    }

    fun show(): AlertDialog {
        var view: AlertDialogView? = null
        val dialog = AlertDialog.Builder(context)
            .setTitle(title ?: headerTitle)
            .setMessage(Html.fromHtml(htmlMessage ?: "", Html.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(positiveButtonText ?: posBtnText) { _, _ ->
                posListener?.invoke()
                view?.let { positiveListener?.onClick(it) }
            }
            .setNegativeButton(negBtnText) { _, _ -> negListener?.invoke() }
            .setOnCancelListener { closeActionListener?.invoke() }
            .setCancelable(cancelable)
            .show()
        view = AlertDialogView(dialog)
        return dialog
    }
}
