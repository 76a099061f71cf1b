package com.zoho.livechat.android.modules.calls.data.model

import com.google.gson.annotations.SerializedName
import com.zoho.zsiqcore.av.model.enumTypes.CallAction

/** The server's record of the visitor's current call. */
data class MediaResponse(
    @SerializedName("chat_id") val chatId: String? = null,
    @SerializedName("call_config_id") val callConfigId: String? = null,
    @SerializedName("state") val state: String? = null,
    /** What the other side last asked for (an INVITE rings the visitor). */
    @SerializedName("action") val action: CallAction? = null,
)
