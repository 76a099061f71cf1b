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

    /** The departments a call can go to: the channel's departments, only the online ones when [onlineOnly]. */
    @JvmStatic
    fun getDepartments(onlineOnly: Boolean): List<com.zoho.livechat.android.modules.core.domain.entities.Channel.Department> =
        com.zoho.livechat.android.modules.common.ui.utils.ChannelUtils.getChannel()?.chatDepartments.orEmpty()
            .filter { !onlineOnly || it.isOnline == true }

    /** A requested call goes ahead ([onProcessed] gets true) only while no other call is on. */
    @JvmStatic
    fun processCall(call: com.zoho.livechat.android.models.SalesIQChat?, onProcessed: Yd.l_2) {
        onProcessed.invoke(callState == CallState.IDLE)
    }

    /** A call row's title when no name of the other side is known. */
    @JvmStatic
    fun getDefaultCallTitle(): String? =
        com.zoho.livechat.android.provider.MobilistenInitCompanion.getApplicationContext()
            ?.getString(com.zoho.livechat.android.R.string.siq_call_default_title)
}
