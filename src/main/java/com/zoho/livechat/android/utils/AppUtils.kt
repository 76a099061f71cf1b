package com.zoho.livechat.android.utils

import android.content.Context
import com.zoho.livechat.android.provider.MobilistenInitProvider
import visitordata.VisitorRepository

/** The host application as the live-chat module's utilities see it. */
object AppUtils {
    @JvmStatic
    val applicationContext: Context
        get() = MobilistenInitProvider.getApplication()!!.applicationContext

    @JvmStatic
    fun getPackageName(): String = applicationContext.packageName

    /** The SDK's language reads right to left. */
    @JvmStatic
    fun isRtl(): Boolean =
        android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL

    /** The visitor's details, which the visitor data use cases are built on. */
    @JvmStatic
    val repository: VisitorRepository by lazy { VisitorRepository() }

    /** Shows the message (a string resource) in the module's snackbar on [container], above [anchor] when given. */
    @JvmStatic
    fun showMessage(container: android.view.View?, anchor: android.view.View?, messageResId: Int) {
        if (container == null) return
        showSnackBar(container, messageResId, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT, anchor, null)
    }
}
