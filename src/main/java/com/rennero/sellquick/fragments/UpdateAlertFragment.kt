package com.rennero.sellquick.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.rennero.sellquick.R

/** The OS update alert: this device's Android version is below the one the app asks for. */
class UpdateAlertFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.os_update_title)
        .setMessage(R.string.os_update_message)
        .setPositiveButton(R.string.ok_label, null)
        .create()

    companion object {
        @JvmField
        var isOsUpdateAlertShown: Boolean = false
    }
}
