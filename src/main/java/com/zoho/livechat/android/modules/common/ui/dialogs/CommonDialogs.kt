/*
 * Shows the module's one-button message dialog on the given context and returns it already
 * showing.
 */
package com.zoho.livechat.android.modules.common.ui.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The module's plain message dialog. */
object CommonDialogs {
    /**
     * The button has no listener of its own, so tapping it only closes the dialog.
     */
    @JvmStatic
    fun showDialog(context: Context, title: String? = null, message: String?, btnText1: String?): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(btnText1, null).show()
}
