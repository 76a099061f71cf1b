package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so they must survive shrinking.
 */
@Keep
class Message(
    @SerializedName("chat_id")
    private val chatId: String? = null,
    @SerializedName("message_id")
    private val id: String? = null,
    @SerializedName("message")
    private val content: String? = null,
    @SerializedName("attachment")
    private val attachment: Attachment? = null,
    @SerializedName("mode")
    private val mode: Mode? = null,
) {


    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; absent
     * keys keep these defaults (size 0, isFeedbackCardExpired false), though an explicit JSON null
     * still overrides them.
     */
    @Keep
    data class Attachment(
        @SerializedName("mode")
        val mode: String? = null,
        @SerializedName("chatid")
        val chatId: String? = null,
        @SerializedName("att_type")
        val attachmentType: AttachmentType? = null,
        @SerializedName("fileId")
        val fileId: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("attachment_id")
        val attachmentId: String? = null,
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("blur_image")
        val blurImage: String? = null,
        @SerializedName("size")
        val size: Long = 0,
        @SerializedName("name")
        val fileName: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("dimensions")
        val dimensions: Dimension? = null,

        @SerializedName("operation_user")
        val operationUser: User? = null,
        @SerializedName("user_list")
        val userList: JsonObject? = null,
        @SerializedName("transferdetails")
        val transferDetails: JsonObject? = null,
        @SerializedName("hideemailview")
        val hideEmailView: String? = null,
        @SerializedName("ratingmessage")
        val ratingMessage: String? = null,
        @SerializedName("rating")
        val rating: Int? = null,

        @SerializedName("msg_time")
        val messageTime: Long? = null,
        @SerializedName("time")
        val time: Long? = null,
        @SerializedName("userid")
        val userId: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("rejected_users")
        val rejectedUsers: String? = null,
        @SerializedName("is_feedback_card_expired")
        val isFeedbackCardExpired: Boolean? = false,
        @SerializedName("feedback_time")
        var feedbackTime: Long? = null,

        ) {

        // Gson matches the JSON strings "voice_note" and "chat_attachment" through these
        // annotations, not the constant names; any other value deserializes to null.
        enum class AttachmentType {
            @SerializedName("voice_note")
            VoiceNote,

            @SerializedName("chat_attachment")
            ChatAttachment
        }

        // Without a no-arg constructor, Gson allocates this without running one; missing height or
        // width stay null.
        @Keep
        data class Dimension(
            @SerializedName("height")
            val height: Double?,
            @SerializedName("width")
            val width: Double?
        )
    }
}
