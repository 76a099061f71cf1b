package com.zoho.livechat.android.modules.messages.data.remote.responses

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One message as the live-chat server lists it. */
@Keep
data class MessageResponse(
    @SerializedName("id") val messageId: String? = null,
    @SerializedName("time") val serverTime: Long = 0,
    @SerializedName("sequence_id") val sequenceId: Long? = null,
    @SerializedName("msg_uid") val messageUid: String? = null,
    @SerializedName("sender") val sender: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("message_type") val messageType: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("attachment") val attachment: JsonObject? = null,
    @SerializedName("meta") val meta: JsonObject? = null,
    @SerializedName("responded_message") val respondedMessage: JsonObject? = null,
    @SerializedName("is_edited") val isEdited: Boolean? = null,
    @SerializedName("is_deleted") val isDeleted: Boolean? = null,
    @SerializedName("edited_time") val editedTime: Long = 0,
    @SerializedName("deleted_time") val deletedTime: Long = 0,
    @SerializedName("read_status") val readStatus: Boolean? = null,
)
