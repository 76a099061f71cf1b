/*
 * A no-argument function bound to a MobilistenFlexboxLayout; invoking it reads
 * layoutParamsDimension and then throws NullPointerException.
 */
package com.zoho.livechat.android.ui.customviews

class MobilistenFlexboxTextViewLayoutParamsInit(val `this`: MobilistenFlexboxLayout) : () -> Unit {

    override fun invoke() {
        val dimension = MobilistenFlexboxLayout.layoutParamsDimension
        throw NullPointerException()
    }

}
