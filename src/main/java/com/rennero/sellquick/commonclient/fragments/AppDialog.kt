package com.rennero.sellquick.commonclient.fragments

import android.app.Dialog
import android.content.Context

/**
 * The app's dialog window. [kind] 2 is a choice the user must make (the register selection): the back
 * key does not close it.
 */
class AppDialog(themeResId: Int, private val kind: Int, context: Context) : Dialog(context, themeResId) {
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (kind != 2) super.onBackPressed()
    }
}
