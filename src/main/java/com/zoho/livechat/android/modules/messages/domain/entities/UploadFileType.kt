package com.zoho.livechat.android.modules.messages.domain.entities

import com.google.gson.annotations.SerializedName

/** What an upload carries: a plain file or a recorded voice note. */
enum class UploadFileType {
    @SerializedName("text")
    Text,

    @SerializedName("voice_note")
    VoiceNote
}
