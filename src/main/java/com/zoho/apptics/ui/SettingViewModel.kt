/*
 * Holds the consent settings screen's state as LiveData: switch values for crash, usage, PII and
 * logs, plus visibilities for the crash, PII and logs rows. The init block seeds them from
 * SettingAction's stored tracking state and module checks. The PII, crash and usage switch
 * handlers store their value, then recompute one AppticsTrackingState in updateTrackingState, save
 * it, and refresh the logs and PII rows. The logs handler saves its flag directly. Values are
 * assigned with LiveData.setValue, so these methods must run on the main thread.
 */
package com.zoho.apptics.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.common.AppticsTrackingState.NO_TRACKING
import com.zoho.apptics.common.AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
import com.zoho.apptics.common.AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
import com.zoho.apptics.common.AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
import com.zoho.apptics.common.AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
import com.zoho.apptics.common.AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
import com.zoho.apptics.common.AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII

class SettingViewModel(
    val settingAction: SettingAction
) : ViewModel() {
    val crashTrackingEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val usageTrackingEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val piiEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val logsTrackingEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * The visibility fields hold View.VISIBLE or View.GONE.
     */
    val crashVisibility: MutableLiveData<Int> = MutableLiveData<Int>()
    val logsVisibility: MutableLiveData<Int> = MutableLiveData<Int>()
    val piiVisibility: MutableLiveData<Int> = MutableLiveData<Int>()

    init {
        // Every branch of the when below overwrites this value except UNKNOWN, where it stays as
        // the crash module's presence.
        crashTrackingEnabled.value = settingAction.isCrashTrackerEnabled()
        // Each stored state sets the crash and usage switches to match. For example,
        // ONLY_CRASH_TRACKING_WITHOUT_PII gives crash true and usage false, and
        // updatePiiSection(false) shows the PII row switched off unless the version is 0.
        when (settingAction.getTrackingState()) {
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingEnabled.value = true
                usageTrackingEnabled.value = true
                updatePiiSection(true)
            }
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingEnabled.value = false
                usageTrackingEnabled.value = true
                updatePiiSection(true)
            }
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingEnabled.value = true
                usageTrackingEnabled.value = false
                updatePiiSection(true)
            }
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingEnabled.value = true
                usageTrackingEnabled.value = true
                updatePiiSection(false)
            }
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingEnabled.value = false
                usageTrackingEnabled.value = true
                updatePiiSection(false)
            }
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingEnabled.value = true
                usageTrackingEnabled.value = false
                updatePiiSection(false)
            }
            AppticsTrackingState.NO_TRACKING -> {
                crashTrackingEnabled.value = false
                usageTrackingEnabled.value = false
                piiVisibility.value = View.GONE
            }
            else -> {}
        }
        // Row visibility depends only on whether the crash module is present, not on consent, so a
        // visible crash switch can be off.
        crashVisibility.value = if (settingAction.isCrashTrackerEnabled()) View.VISIBLE else View.GONE

        // This exhaustive when sets piiEnabled for every state, so it is never null after init,
        // which the !! reads in updateTrackingState rely on. It also covers version 0, where
        // updatePiiSection skipped piiEnabled. The tracking state is read a second time here.
        piiEnabled.value = when (settingAction.getTrackingState()) {
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
            -> true
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.NO_TRACKING,
            AppticsTrackingState.UNKNOWN
            -> false
        }

        // When the logger module is absent, logsTrackingEnabled stays unset and the row is hidden.
        updateLogsSection()
    }

    /**
     * Derives the tracking state from the crash, usage and PII switches and saves it.
     */
    fun updateTrackingState() {
        val appticsTrackingState: AppticsTrackingState
        // The crash and PII switches must hold values here; an unset usage switch reads as off.
        // Both on picks the combined state, then crash alone, then usage alone; PII only selects
        // the WITH or WITHOUT variant.
        if (crashTrackingEnabled.value!! && usageTrackingEnabled.value == true) {
            if (piiEnabled.value!!) {
                appticsTrackingState = USAGE_AND_CRASH_TRACKING_WITH_PII
                settingAction.setTrackingState(appticsTrackingState)
            } else {
                settingAction.setTrackingState(USAGE_AND_CRASH_TRACKING_WITHOUT_PII)
                appticsTrackingState = USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            }
        } else if (crashTrackingEnabled.value!!) {
            if (piiEnabled.value!!) {
                appticsTrackingState = ONLY_CRASH_TRACKING_WITH_PII
                settingAction.setTrackingState(appticsTrackingState)
            } else {
                settingAction.setTrackingState(ONLY_CRASH_TRACKING_WITHOUT_PII)
                appticsTrackingState = ONLY_CRASH_TRACKING_WITHOUT_PII
            }
        } else if (usageTrackingEnabled.value == true) {
            if (piiEnabled.value!!) {
                appticsTrackingState = ONLY_USAGE_TRACKING_WITH_PII
                settingAction.setTrackingState(appticsTrackingState)
            } else {
                settingAction.setTrackingState(ONLY_USAGE_TRACKING_WITHOUT_PII)
                appticsTrackingState = ONLY_USAGE_TRACKING_WITHOUT_PII
            }
        } else {
            appticsTrackingState = NO_TRACKING
            settingAction.setTrackingState(appticsTrackingState)
        }
        // The logs switch is re-read after the save because SettingActionImpl's logs check also
        // consults the device tracking status.
        updateLogsSection()
        // Any tracked state shows the PII row unless the version is 0, and NO_TRACKING hides it.
        if (appticsTrackingState == AppticsTrackingState.NO_TRACKING) {
            piiVisibility.value = View.GONE
        } else {
            piiVisibility.value = if (settingAction.getVersion() == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * When the logger module is absent, the row is hidden and logsTrackingEnabled keeps whatever
     * value it last had.
     */
    fun updateLogsSection() {
        if (settingAction.isLoggerEnabled()) {
            logsVisibility.value = View.VISIBLE
            logsTrackingEnabled.value = settingAction.isLogsTrackingEnabled()
        } else {
            logsVisibility.value = View.GONE
        }
    }

    /**
     * Version 0 hides the PII row and leaves piiEnabled unchanged; any other version shows the row
     * and sets the switch to it. Example: getVersion() returning 3 with it=false gives VISIBLE and
     * piiEnabled false.
     */
    fun updatePiiSection(it: Boolean) {
        if (settingAction.getVersion() == 0) {
            piiVisibility.value = View.GONE
        } else {
            piiVisibility.value = View.VISIBLE
            piiEnabled.value = it
        }
    }

    // The screen's switches: each stores its value and saves the consent (or the logs choice).
    fun dispatchSetPIIEnabledListener(enabled: Boolean) {
        piiEnabled.value = enabled
        updateTrackingState()
    }

    fun dispatchSetCrashTrackingEnabledListener(enabled: Boolean) {
        // Example: crash on, usage off and PII on saves ONLY_CRASH_TRACKING_WITH_PII.
        crashTrackingEnabled.value = enabled
        updateTrackingState()
    }

    fun dispatchSetUsageTrackingEnabledListener(enabled: Boolean) {
        usageTrackingEnabled.value = enabled
        updateTrackingState()
    }

    fun dispatchSetLogsTrackingEnabledListener(enabled: Boolean) {
        // This leaves the tracking state untouched. updateLogsSection then re-reads the saved
        // flag, so with SettingActionImpl the switch falls back to false while device tracking is
        // inactive.
        settingAction.setLogsTrackingEnabled(enabled)
        updateLogsSection()
    }
}
