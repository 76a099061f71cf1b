/*
 * Shows a toast with literal text through the application context.
 */
package com.zoho.livechat.android.utils

import android.widget.Toast

internal fun showToast(text: String, duration: Int) {
    val toast = Toast.makeText(AppUtils.applicationContext, text, duration)
    toast.show()
}
