/*
 * Shows one offered update as a dialog fragment. show() puts the update into the fragment's
 * arguments, adds the fragment without a back-stack entry and records an impression. Each dialog
 * reads the update back through getUpdateData(), and buttons() picks the buttons from its option.
 * Both the system alert and the module's own layout send a tap to NativeAlertClickListener with
 * the button's action code.
 */
package com.zoho.apptics.appupdates

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The update offer in the system's alert: update now; remind later unless the update is forced
 * ("3"); never again only when it is optional ("1"). Each button is a [NativeAlertClickListener].
 */
open class AppticsNativeAlertFragment : DialogFragment() {
    companion object {
        @JvmField
        val classInitMarker = 0

        fun show(activity: FragmentActivity, update: PendingUpdate) {
            val fragment = AppticsNativeAlertFragment()
            // Back press and outside taps can dismiss the dialog only when option is neither "3"
            // nor "2". For example, "1" can be dismissed, while "2" and "3" need a button tap.
            fragment.isCancelable = update.option != "3" && update.option != "2"
            // getUpdateData() reads the same "updateData" key, and fragment arguments survive the
            // fragment being recreated.
            fragment.arguments = Bundle().apply { putParcelable("updateData", update) }
            // commitAllowingStateLoss still adds the fragment after the activity has saved its
            // state, where a plain commit would throw.
            activity.supportFragmentManager.beginTransaction().add(fragment, "appupdatenativealert").commitAllowingStateLoss()
            // The impression is counted when show runs, not when the dialog appears, because the
            // commit runs later.
            AppUpdateUtils.sendStats(update.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IMPRESSION)
        }
    }

    /**
     * This throws if the fragment has no arguments or no parcel under "updateData", so the
     * fragment needs arguments like those show() sets.
     */
    fun getUpdateData(): PendingUpdate = BundleCompat.getParcelable(requireArguments(), "updateData", PendingUpdate::class.java)!!

    /** The buttons the update's option allows: 0 update, 1 remind later, 3 never again. */
    protected fun buttons(): List<Pair<String, Int>> {
        val update = getUpdateData()
        // listOfNotNull drops the buttons the option rules out, and empty texts fall back to
        // defaults. Option "1" gives Update→0, Later→1 and Ignore→3; "2" gives Update and Later;
        // "3" gives only Update.
        return listOfNotNull(
            update.updateNowText.ifEmpty { "Update" } to 0,
            if (update.option != "3") update.remindMeLaterText.ifEmpty { "Later" } to 1 else null,
            if (update.option == "1") update.neverAgainText.ifEmpty { "Ignore" } to 3 else null
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val update = getUpdateData()
        val builder = AlertDialog.Builder(requireActivity()).setTitle(update.featureTitle).setMessage(update.features)
        // AlertDialog has one button per slot, so action 0 takes the positive slot, 1 the neutral
        // slot, and any other action (3) the negative slot.
        for ((text, action) in buttons()) {
            val listener = NativeAlertClickListener(this, action)
            when (action) {
                0 -> builder.setPositiveButton(text, listener)
                1 -> builder.setNeutralButton(text, listener)
                else -> builder.setNegativeButton(text, listener)
            }
        }
        return builder.create()
    }
}

/** The update offer in the module's own alert (shown by AppUpdateUtils.showUpdateAlert), with the same buttons. */
class AppticsAppUpdateAlertFragment : AppticsNativeAlertFragment() {
    /**
     * This builds a plain Dialog with a vertical layout in place of AlertDialog: the title in 20sp
     * text, then the feature text, then the buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val update = getUpdateData()
        val dialog = Dialog(requireActivity())
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = update.featureTitle; textSize = 20f })
            addView(TextView(context).apply { text = update.features })
        }
        // Buttons appear in the order buttons() returns them. A tap creates a listener and passes
        // the action code both to its constructor and as onClick's which argument.
        for ((text, action) in buttons()) {
            content.addView(Button(requireContext()).apply {
                this.text = text
                setOnClickListener { NativeAlertClickListener(this@AppticsAppUpdateAlertFragment, action).onClick(dialog, action) }
            })
        }
        dialog.setContentView(content)
        return dialog
    }
}
