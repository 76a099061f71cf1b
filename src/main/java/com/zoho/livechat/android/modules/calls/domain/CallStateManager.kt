package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

/** The visitor's call as the module knows it: its state and the last step of the call UI. */
object CallStateManager {
    @JvmStatic
    @Volatile
    var callState: CallState = CallState.IDLE
        private set

    @JvmStatic
    @Volatile
    var lastMediaAction: MediaAction? = null
        private set

    @JvmStatic
    fun updateCallState(state: CallState) {
        callState = state
    }

    @JvmStatic
    fun handleMediaAction(action: MediaAction) {
        lastMediaAction = action
    }

    /** A call row's title when no name of the other side is known. */
    @JvmStatic
    fun getDefaultCallTitle(): String? =
        com.zoho.livechat.android.provider.MobilistenInitCompanion.getApplicationContext()
            ?.getString(com.zoho.livechat.android.R.string.siq_call_default_title)
}
