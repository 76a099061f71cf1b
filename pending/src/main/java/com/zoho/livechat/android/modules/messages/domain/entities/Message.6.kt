package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
    @SerializedName("extras")
    private val extras: Extras = Extras(),
) {

    @Keep
    data class Extras(
        @SerializedName("local_file_path")
        val localFilePath: String? = null,
        @SerializedName("local_file_name")
        val localFileName: String? = null,
        @SerializedName("local_file_size")
        val localFileSize: Long = 0,
        @SerializedName("media_duration")
        val mediaDuration: Long = -1,
        @SerializedName("media_duration_text")
        val mediaDurationText: String? = null,
        @SerializedName("upload_file_type")
        val uploadFileType: UploadFileType? = null,
        @SerializedName("is_trigger_chat_invite")
        val isTriggerChatInvite: Boolean? = null,
        @SerializedName("chained_message_ids")
        val chainedMessageIds: List<String>? = null,
        val isMediaMetaDataRetrieverFailed: Boolean = false
    )
}
