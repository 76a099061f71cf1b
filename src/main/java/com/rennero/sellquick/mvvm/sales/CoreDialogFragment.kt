/*
 * Stores a message dialog's settings through chained setters, then builds a platform AlertDialog
 * from them in onCreateDialog. The setters must therefore run before the fragment shows its
 * dialog. The negative button and a cancel both run the close action.
 */
package com.rennero.sellquick.mvvm.sales

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The app's message dialog: a title, a message, a positive (and optional negative) button. */
class CoreDialogFragment : DialogFragment() {
    var type: DialogType = DialogType.INFO
        private set
    private var posBtn = 0
    private var negBtn = 0
    private var titleText = ""
    private var messageId = 0
    private var posAction: () -> Unit = {}
    private var closeAction: () -> Unit = {}
    var callback: Any? = null
        private set

    fun prepareDialog(
        type: DialogType,
        posBtnStringId: Int,
        negBtnStringId: Int,
        title: String,
        messageStringId: Int,
        showCloseIcon: Boolean,
        posAction: () -> Unit,
    ): CoreDialogFragment = apply {
        this.type = type
        posBtn = posBtnStringId
        negBtn = negBtnStringId
        titleText = title
        messageId = messageStringId
        // Whether back or an outside tap may cancel the dialog and so reach onCancel.
        isCancelable = showCloseIcon
        this.posAction = posAction
    }

    fun onCloseAction(action: () -> Unit): CoreDialogFragment = apply { closeAction = action }

    fun setDialogCallback(callback: Any?): CoreDialogFragment = apply { this.callback = callback }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(titleText)
        // A zero string id means none was given, so that part is left out. For example,
        // negBtnStringId 0 gives a dialog with only the positive button.
        if (messageId != 0) builder.setMessage(messageId)
        if (posBtn != 0) builder.setPositiveButton(posBtn) { _, _ -> posAction() }
        if (negBtn != 0) builder.setNegativeButton(negBtn) { _, _ -> closeAction() }
        return builder.create()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        closeAction()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CoreDialogFragment = CoreDialogFragment()
    }
}
