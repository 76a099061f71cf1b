package com.rennero.sellquick.fragments

import androidx.fragment.app.DialogFragment

/** The OS update alert. */
class UpdateAlertFragment : DialogFragment() {
    companion object {
        @JvmField
        var isOsUpdateAlertShown: Boolean = false
    }
}
