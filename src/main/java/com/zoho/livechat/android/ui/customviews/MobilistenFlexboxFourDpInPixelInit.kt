/*
 * A singleton function object that returns AppPreferences2.dpToPx(4f), typed as Any.
 */
package com.zoho.livechat.android.ui.customviews

import preferences.AppPreferences2

object MobilistenFlexboxFourDpInPixelInit : () -> Any {

    override fun invoke(): Any {
        return AppPreferences2.dpToPx(4f)
    }
}
