/*
 * Shows a toast for a string resource, resolved and displayed through the application context so
 * no activity is needed.
 */
package com.zoho.livechat.android.utils

import android.widget.Toast

internal fun showToast(stringResourceId: Int, duration: Int) {
    val toast = Toast.makeText(
        AppUtils.applicationContext,
        AppUtils.applicationContext.getString(stringResourceId),
        duration
    )
    toast?.show()
}
