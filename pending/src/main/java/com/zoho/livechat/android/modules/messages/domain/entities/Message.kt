package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import models.AttenderInfo
import utils.ChatTextUtils

/**
 * Gson maps fields by reflection, so this keeps the class and its fields from being renamed or
 * removed by shrinking.
 */
@Keep
data class Message @JvmOverloads constructor(
	@SerializedName("acknowledgement_key") val acknowledgementKey: String?,
	@SerializedName("conversation_id") val conversationId: String?,
	@SerializedName("chat_id") val chatId: String,
	@SerializedName("message_type") val messageType: Type,
	@SerializedName("status") var status: Status,
	@SerializedName("message_id") val id: String,
	@SerializedName("message_uid") val uniqueID: String = id,
	@SerializedName("message_string_resource_id") val messageStringResourceId: Int? = null,
	@SerializedName("message") val content: String? = null,
	@SerializedName("comment") val comment: String? = null,
	@SerializedName("server_time") val serverTime: Long = 0,
	@SerializedName("client_time") val clientTime: Long = 0,
	@SerializedName("sender") val sender: String? = null,
	@SerializedName("sender_name") val senderName: String? = null,
	@SerializedName("display_name") val displayName: AttenderInfo? = null,
	@SerializedName("sequence_id") val sequenceId: Long? = null,
	@SerializedName("r_chat_id") val rChatId: String? = null,
	@SerializedName("attachment") val attachment: Attachment? = null,
	@SerializedName("meta") val meta: Meta? = null,
	@SerializedName("responded_message") val respondedMessage: RespondedMessage? = null,
	@SerializedName("is_bot") val isBot: Boolean = false,
	@SerializedName("read_status") val isRead: Boolean? = null,
	@SerializedName("is_typing") val isTyping: Boolean? = null,
	@SerializedName("is_edited") val isEdited: Boolean? = null,
	@SerializedName("is_deleted") val isDeleted: Boolean? = null,
	@SerializedName("mode") val mode: Mode? = null,
	@SerializedName("info_message") val infoMessage: InfoMessage? = null,
	@SerializedName("extras") val extras: Extras? = null,
	@SerializedName("edited_time") val editedTime: Long = 0,
	@SerializedName("deleted_time") val deletedTime: Long = 0,
	@SerializedName("previous_message_time") val previousMessageTime: Long = 0,
	@SerializedName("reply_to") val replyTo: Message? = null,
	@SerializedName("markdowns") val markdowns: List<Markdown>? = null,
	val rawContent: String? = null,
	val consecutiveDeletedCount: Long? = null,
	val timeDifferenceContent: String? = null,

	val isFirstMessage: Boolean = false,
	val isLastMessage: Boolean = false,
	val isRightAligned: Boolean = false,
	val canShowSenderAvatar: Boolean = false,
	val canShowSenderName: Boolean = false,
	var formattedClientTime: String? = null,
) {

	companion object {

		/**
		 * clientTime defaults to milliseconds times 1000, so it is in microseconds. Pass values in
		 * the same unit. acknowledgementKey gets the id exactly as passed, so it stays null when
		 * no id is given. Content has only spaces trimmed, not tabs or newlines.
		 */
		@JvmStatic
		fun newInstance(
			id: String? = null,
			conversationId: String? = null,
			chatId: String,
			messageType: Type,
			status: Status,
			sequenceId: Long,
			sender: String,
			senderName: String,
			clientTime: Long = System.currentTimeMillis() * 1000,
			serverTime: Long = 0,
			uniqueID: String? = null,
			content: String? = null,
			meta: Meta? = null,
			messageStringResourceId: Int? = null,
		) = Message(
			acknowledgementKey = id,
			conversationId = conversationId,
			chatId = chatId,
			messageType = messageType,
			status = status,
			id = id ?: uniqueID ?: "m_" + System.currentTimeMillis(),
			uniqueID = uniqueID ?: "m_" + System.currentTimeMillis(),
			messageStringResourceId = messageStringResourceId,
			content = content?.trim(' '),
			serverTime = serverTime,
			clientTime = clientTime,
			sender = sender,
			senderName = senderName,
			sequenceId = sequenceId,
			meta = meta
		)

		@JvmStatic
		fun Message.addAttachment(attachment: Attachment): Message {
			// copy keeps every other field as it is, including status and the UI flags.
			return copy(attachment = attachment)
		}

	}

	enum class Type {
		@SerializedName("m")
		Message,
		@SerializedName("p")
		PostMessage,
		@SerializedName("pta")
		PostTyping,
		@SerializedName("assign")
		Assign,
		@SerializedName("pcmc")
		PostConversationMarkClosed,
		@SerializedName("info")
		Info,
		@SerializedName("attachment")
		Attachment,
		@SerializedName("image")
		Image,
		@SerializedName("report")
		Report,
		@SerializedName("reportquestion")
		ReportQuestion,
		@SerializedName("bfoption")
		Option,
		@SerializedName("ipcard")
		InputCard,
		@SerializedName("widget")
		Widget,
		@SerializedName("form")
		FormMessage,
		@SerializedName("article")
		Article,
		@SerializedName("cgask")
		Ask,
		@SerializedName("widget_company")
		WidgetCompany,
		@SerializedName("chat_link")
		ChatLinkCard,
		/**
		 * Has no serialized name, so Gson matches it only by its own constant name.
		 */
		UNKNOWN,
	}

	enum class Status {
		@SerializedName("sending")
		Sending,
		@SerializedName("uploading")
		Uploading,
		@SerializedName("sent")
		Sent,
		@SerializedName("failure")
		Failure,
		@SerializedName("wms_failure")
		WmsFailure,
		@SerializedName("waiting_for_wms")
		WaitingForWms;

		companion object {
			/**
			 * Only Failure and WmsFailure count as failed. WaitingForWms and Uploading are still
			 * in progress.
			 */
			@JvmStatic
			val Status.isFailed: Boolean
				get() = this in listOf(Failure, WmsFailure)
		}
	}

	enum class Mode {
		@SerializedName("trigger")
		Trigger
	}

	enum class Markdown {
		@SerializedName("emojis")
		Emojis,
		@SerializedName("link")
		Link,
		@SerializedName("blockquote")
		Blockquote,
		@SerializedName("heading")
		Heading,
		@SerializedName("codeblock")
		CodeBlock,
		@SerializedName("quote")
		Quote,
		@SerializedName("bold")
		Bold,
		@SerializedName("underline")
		Underline,
		@SerializedName("italic")
		Italic,
		@SerializedName("strike")
		Strike,
		@SerializedName("bullet")
		Bullet
	}

	val hasComment
		get() = ChatTextUtils.hasText(comment)

	// A null extras or null id list counts as not chained.
	fun isChainedMessage(): Boolean {
		return !extras?.chainedMessageIds.isNullOrEmpty()
	}

	fun isDepartmentForm(): Boolean {
		// The null check lets the compiler smart-cast meta for the later property reads.
		return meta != null && meta.isFormMessage == true && meta.suggestions != null
	}

	// Requires a bot sender and a card type. WidgetCompany cards are excluded.
	fun isInputCard(): Boolean {
		return isBot && meta?.inputCard?.type != null && !isUnImplementedCard
	}

	val isUnImplementedCard
		get() = meta?.inputCard?.type == Type.WidgetCompany
}
