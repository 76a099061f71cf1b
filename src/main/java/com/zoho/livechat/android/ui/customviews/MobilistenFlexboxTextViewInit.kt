/*
 * A no-argument function bound to a MobilistenFlexboxLayout; invoking it throws
 * NullPointerException.
 */
package com.zoho.livechat.android.ui.customviews

class MobilistenFlexboxTextViewInit(val `this`: MobilistenFlexboxLayout) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
