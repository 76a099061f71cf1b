package com.zoho.livechat.android.modules.messages.domain.entities

import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import attender.AttenderInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zoho.livechat.android.utils.RegexMatcher
import config.ConfigStore
import conversions.toIntValue
import json.JsonElementUtils
import textutils.ChatTextUtils
import java.util.regex.Pattern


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
    /** An operator that is a bot attends the chat. */
    val isBotAttender: Boolean = false,
    /** What is being done with the message locally (its upload or download). */
    val action: Action? = null,
) {
    /** A local transfer of the message's file: its progress in percent, null when none runs. */
    data class Action(val progressData: ProgressData? = null)

    data class ProgressData(val progress: Int? = null)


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

    @Suppress("EnumEntryName")
    enum class Type(val stringValue: String) {

        @SerializedName("question")
        Question("question"),

        @SerializedName("text")
        Text("text"),

        @SerializedName("image")
        Image("image"),

        @SerializedName("audio")
        Audio("audio"),

        @SerializedName("video")
        Video("video"),

        @SerializedName("file")
        File("file"),

        @SerializedName("info")
        InfoMessage("info"),

        @SerializedName("feedback")
        Feedback("feedback"),

        @SerializedName("applogs")
        RequestLog("applogs"),

        @SerializedName("inline_form")
        InlineForm("inline_form"),

        @SerializedName("article")
        Article("article"),

        @SerializedName("company")
        WidgetCompany("company"),

        @SerializedName("select")
        WidgetSingleSelection("select"),

        @SerializedName("happiness-rating")
        WidgetHappinessRating("happiness-rating"),

        @SerializedName("like")
        WidgetLikeRating("like"),

        @SerializedName("multiple-select")
        WidgetMultiSelect("multiple-select"),

        @SerializedName("calendar")
        WidgetCalendar("calendar"),

        @SerializedName("star-rating")
        WidgetStarRating("star-rating"),

        @SerializedName("range-calendar")
        WidgetRangeCalendar("range-calendar"),

        @SerializedName("timeslots")
        WidgetTimeslots("timeslots"),

        @SerializedName("date-timeslots")
        WidgetDateTimeslots("date-timeslots"),

        @SerializedName("widget_location")
        WidgetLocation("widget_location"),

        @SerializedName("slider")
        WidgetSlider("slider"),

        @SerializedName("range-slider")
        WidgetRangeSlider("range-slider"),

        @SerializedName("name")
        WidgetInputName("name"),

        @SerializedName("email")
        WidgetInputEmail("email"),

        @SerializedName("tel")
        WidgetInputTelephone("tel"),

        @SerializedName("url")
        WidgetInputUrl("url"),

        @SerializedName("drop-down")
        WidgetInputDropdown("drop-down"),

        @SerializedName("password")
        WidgetInputPassword("password"),

        @SerializedName("images")
        WidgetImage("images"),

        @SerializedName("links")
        WidgetLinks("links"),

        @SerializedName("articles")
        WidgetArticles("articles"),

        @SerializedName("single-product")
        WidgetSingleProduct("single-product"),

        @SerializedName("multiple-product")
        WidgetMultipleProduct("multiple-product"),

        @SerializedName("suggestions")
        WidgetSuggestions("suggestions"),

        @SerializedName("widget_video")
        WidgetVideo("widget_video"),

        @SerializedName("widget_file_upload")
        WidgetFileUpload("widget_file_upload"),

        @SerializedName("location")
        Location("location"),


        @SerializedName("skip")
        Skip("skip"),

        @SerializedName("reopen_question")
        ReopenQuestion("reopen_question"),

        @SerializedName("load_more")
        LoadMore("load_more"),

        @SerializedName("ignore")
        Ignore("ignore"),

        @SerializedName("visitor_name")
        VisitorName("visitor_name"),

        @SerializedName("visitor_email")
        VisitorEmail("visitor_email"),

        @SerializedName("visitor_phone")
        VisitorPhone("visitor_phone"),

        @SerializedName("campaign")
        Campaign("campaign");

        companion object {

            private val visitorMessageTypes = listOf(Type.Question, Type.Text, Type.Image, Type.Audio, Type.Video, Type.File, Type.Location)
            private val nonEditableMessageTypes =
                listOf(Type.Question, Type.Image, Type.Audio, Type.Video, Type.File)
            private val nonDeletableMessageTypes = listOf(Type.Question)

            @JvmStatic
            fun isVisitorMessageType(type: Type): Boolean {
                return visitorMessageTypes.contains(type)
            }

            // Looks up the type whose string value matches the given one
            @JvmStatic
            fun from(value: String?): Type? {
                // Returns null for a null input or any string with no exact, case-sensitive match.
                // Each stringValue must equal its SerializedName so this lookup and Gson parsing
                // agree.
                return entries.firstOrNull { it.stringValue == value }
            }
        }

        /**
         * Every type except Question counts as deletable, widget and system types included.
         */
        val isDeletable: Boolean
            get() = !nonDeletableMessageTypes.contains(this)

        /**
         * Any type not in the non-editable list, such as Text or Location, counts as editable.
         */
        val isEditable: Boolean
            get() = !nonEditableMessageTypes.contains(this)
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
            fun isFailed(status: Status?): Boolean = status == Failure || status == WmsFailure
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

    /**
     * Every key may be absent from the payload, so the fields are nullable. The exception is
     * hideCustomMessage, a primitive boolean that reads as false when the key is missing.
     */
    @Keep
    data class Meta(
        /**
         * @return Describes the actual message shown in the card.
         */
        @SerializedName("display_card")
        val displayCard: DisplayCard?,
        /**
         * @return Describes information on the card where visitor input may be asked.
         */
        @SerializedName("input_card")
        val inputCard: InputCard?,
        /**
         * @return Whether the chat can be handed off.
         */
        @SerializedName("hand_off")
        val canHandOff: Boolean?,
        /**
         * @return If {@plainlink #getCanHandOff()} is true, the UI may be controlled by the following properties.
         */
        @SerializedName("handoff_config")
        val handOffConfiguration: HandOffConfiguration?,
        @SerializedName("typing_delay")
        val typingDelay: Long?,

        @SerializedName("version")
        val version: Int?,
        /**
         * @return Used in situations where there are multiple suggestions.
         */
        @SerializedName("suggestions")
        val suggestions: List<Any>?,
        @SerializedName("operation_user")
        val operationUser: JsonElement?,
        @SerializedName("card_data")
        val cardData: CardData?,
        /**
         * @return Whether this particular card flow is skippable
         */
        @SerializedName("skippable")
        val isSkippable: Boolean?,
        @SerializedName("action")
        val action: String?,
        @SerializedName("form_msg")
        val isFormMessage: Boolean?,
        @SerializedName("campaign_suggestions")
        val campaignSuggestions: List<CampaignSuggestion>?,
        /**
         * @return Whether the input section may be hidden
         */
        @SerializedName("hide_input")
        val hideInput: Boolean?,

        @SerializedName("resource_type")
        val resourceType: String?,

        @SerializedName("creator")

        val creator: User?,

        @SerializedName("last_modifier")
        val lastModifier: User?,
        /**
         * @return The title of the article
         */
        @SerializedName("title")
        val resourceTitle: String?,
        @SerializedName("behaviour")
        val behaviour: String?,
        @SerializedName("last_modified_time")
        val lastModifiedTime: Long?,
        @SerializedName("created_time")
        val createdTime: Long?,
        @SerializedName("user_list")
        val userList: JsonElement?,
        @SerializedName("mode")
        val mode:String?,
        /**
         * @return Specifies whether visitor can type a message or not.
         */
        @SerializedName("allow_typing")
        val allowTyping:Boolean?,
        /**
         * @return Unique identifier of the resource. For articles, this represents the article ID
         */
        @SerializedName("id")
        val resourceId:String?,
        /**
         * @return Name of the field.
         */
        @SerializedName("field_name")
        val fieldName:String?,
        @SerializedName("meta_type")
        val metaType: MetaType?,
        @SerializedName("has_custom_message")
        val hasCustomMessage: Boolean?,
        @SerializedName("format")
        val format:String?,
        @SerializedName("type")
        val type:String?,
        @SerializedName("hide_custom_message")
        val hideCustomMessage: Boolean = false,
        @SerializedName("feedback_sent")
        val feedbackSent: Boolean? = null,
        /** The message text is JSON (a form message's structured content). */
        @SerializedName("json_text")
        val jsonText: Boolean? = null,
        /**
         * Visitor's credit card information.
         */
        @SerializedName(value = "credit_card")
        val creditCard: CreditCard? = null
    ) {

        // Constants are matched by their @SerializedName strings, not their Kotlin names. Renaming
        // a constant keeps parsing intact, but changing a string breaks it, and an unknown
        // meta_type becomes null.
        enum class MetaType {
            @SerializedName("content_moderation_warning")
            ContentModerationWaring,
            @SerializedName("content_moderation_close")
            ContentModerationClose,
            @SerializedName("content_moderation_block")
            ContentModerationBlock
        }

        @Keep
        data class Action(
            @SerializedName("label") val label: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("type") val type: String?,
            @SerializedName("link") val link: String?,
            @SerializedName("clientaction_name") val clientActionName: String?
        )

        @Keep
        data class CardData(
            @SerializedName("type")
            val type: String?,
            @SerializedName("value")
            val value: Value?,
        ) {
            @Keep
            data class Value(
                @SerializedName("image")
                val image: String?,
                @SerializedName("lat")
                val latitude: String?,
                @SerializedName("lng")
                val longitude: String?,
                @SerializedName("state")
                val state: String?,
                @SerializedName("street")
                val street: String?,
            )
        }

        @Keep
        data class DisplayCard(
            @SerializedName("image")
            val image: String?,
            @SerializedName("image_position")
            val imagePosition: ImagePosition?,
            @SerializedName("type")
            val type: Type?,
            @SerializedName("elements")
            val elements: List<Element>?,
            @SerializedName("links")
            val links: List<Link>?,
            @SerializedName("actions")
            val actions: List<Action>?,
            @SerializedName("url")
            val url: String?,
            @SerializedName("description")
            val description: String?,
            @JsonAdapter(ArticlesDeserializeAdapter::class)
            @SerializedName("articles")
            val articles: Articles?,
            @SerializedName("validate")
            val validation: InputValidation?,
            @SerializedName("hide_label")
            val isHideLabel: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subTitle: String?,
            @SerializedName("phrases")
            val phrases: List<Phrase>?,
            @SerializedName("link_info")
            val linkInfo: LinkInfo?,
            @SerializedName("autoplay")
            val autoplay: Boolean?,
        ) {
            /**
             * Gson maps the lowercase "fit" and "fill" to these constants. Any other string gives
             * a null imagePosition instead of an error.
             */
            enum class ImagePosition {
                @SerializedName("fit")
                Fit,
                @SerializedName("fill")
                Fill;
            }

            @Keep
            sealed class Articles {
                @Keep
                data class OldObject(val list: List<JsonObject>?) : Articles()

                @Keep
                data class NewObject(val list: List<Article>?) : Articles() {
                    /**
                     * Every parameter has a default, so Kotlin generates a no-arg constructor that
                     * Gson can use. Fields missing from the JSON stay null.
                     */
                    @Keep
                    data class Article(
                        @SerializedName("id")
                        val id: String? = null,
                        @SerializedName("text")
                        val text: String? = null,
                        @SerializedName("type")
                        val type: String? = null,
                        @SerializedName("url")
                        val url: String? = null,
                        @SerializedName("language_code")
                        val languageCode: String? = null,
                    )
                }
            }

            class ArticlesDeserializeAdapter : JsonDeserializer<Articles> {

                override fun deserialize(
                    json: JsonElement?,
                    typeOfT: java.lang.reflect.Type?,
                    context: JsonDeserializationContext?,
                ): Articles? {

                    json ?: return null
                    // Input that is not an array, such as an object or a primitive, falls through
                    // to the trailing return null.
                    JsonElementUtils.asJsonArrayOrNull(json)
                        ?.let { items ->
                            // A non-empty "type" on the first article marks the new article format
                            val firstArticle = items.firstOrNull()?.let { JsonElementUtils.asJsonObjectOrNull(it) }
                            val firstArticleTypeJsonElement = firstArticle?.get("type")
                            val firstArticleType = firstArticleTypeJsonElement?.let { JsonElementUtils.asStringOrNull(it) }
                            val containsNewType = ChatTextUtils.isNotNullElementNotEmptyString(firstArticleType)
                            // Only the first article is checked. The whole array is then read in
                            // one format, so later elements are not checked on their own.
                            return if (containsNewType) {
                                // If no context is passed, the list is null but is still wrapped,
                                // so the result is a non-null Articles holding a null list.
                                val articlesList: List<Articles.NewObject.Article>? = context?.deserialize(
                                    items,
                                    object : TypeToken<List<Articles.NewObject.Article>>() {}.type,
                                )
                                Articles.NewObject(articlesList)
                            } else {
                                // The old format keeps each article as a raw JsonObject, with no
                                // field mapping.
                                val articlesList: List<JsonObject>? = context?.deserialize(
                                    items,
                                    object : TypeToken<List<JsonObject>>() {}.type,
                                )
                                Articles.OldObject(articlesList)
                            }
                        } ?: return null
                }
            }

            @Keep
            data class InputValidation(

                @SerializedName("format")
                val format: String,

                @SerializedName("error")
                val error: String
            ) {
                // Checks the message against the input format; formats that are not recognised always pass.
                fun validate(message: String): Boolean {
                    return when (format) {
                        "phoneno" -> {
                            // matches() requires the whole trimmed message to fit the pattern, not
                            // just part of it.
                            Pattern.compile(PHONE_NO_PATTERN).matcher(message.trim { it <= ' ' }).matches()
                        }
                        "email" -> {
                            Patterns.EMAIL_ADDRESS.matcher(message.trim { it <= ' ' }).matches()
                        }
                        "website" -> {
                            Patterns.WEB_URL.matcher(message.trim { it <= ' ' }).matches()
                        }
                        "name" -> {
                            true
                        }
                        "number" -> {
                            TextUtils.isDigitsOnly(message.trim { it <= ' ' })
                        }
                        else -> {
                            // Starts true so a format matching neither length pattern passes any
                            // message.
                            var validInput = true
                            val errorRegexMatcher = RegexMatcher(RegexMatcher.ERROR_PATTERN)
                            errorRegexMatcher.matcher = RegexMatcher.ERROR_PATTERN.matcher(format)
                            if (errorRegexMatcher.matcher.matches()) {
                                // The key sets length bounds: "3-10" allows 3 to 10 characters,
                                // while a key with no dash such as "8" allows 0 to 8.
                                val key = errorRegexMatcher.matcher.group(1)!!
                                var limit = 0
                                var upperLimit = 0
                                if (key.contains("-")) {
                                    val codeArray =
                                        key.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    limit = codeArray[0].trim { it <= ' ' }.toIntValue()
                                    upperLimit = codeArray[1].trim { it <= ' ' }.toIntValue()
                                } else {
                                    upperLimit = key.toIntValue()
                                }
                                // Unlike the named formats, the message is not trimmed here, so
                                // its spaces count towards the length and fail the digit check. An
                                // empty message passes only when the lower bound is 0.
                                validInput = TextUtils.isDigitsOnly(message) && message.length >= limit && message.length <= upperLimit
                            } else {
                                val regexMatcher = RegexMatcher(RegexMatcher.ALPHA_NUMERIC_PATTERN)
                                regexMatcher.matcher = RegexMatcher.ALPHA_NUMERIC_PATTERN.matcher(format)
                                if (regexMatcher.matcher.matches()) {
                                    val key = regexMatcher.matcher.group(1)!!
                                    var limit = 0
                                    var upperLimit = 0
                                    if (key.contains("-")) {
                                        val codeArray =
                                            key.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()
                                        limit = codeArray[0].trim { it <= ' ' }.toIntValue()
                                        upperLimit = codeArray[1].trim { it <= ' ' }.toIntValue()
                                    } else {
                                        upperLimit = key.toIntValue()
                                    }
                                    // Only the length is checked here. The pattern is matched
                                    // against the format, not the message, so any characters are
                                    // accepted.
                                    validInput =
                                        message.length >= limit && message.length <= upperLimit

                                }
                            }
                            return validInput
                        }
                    }
                }
            }

            @Keep
            data class Phrase(
                @SerializedName("text")
                val text: String?
            )

            @Keep
            data class Link(

                @SerializedName("text")
                val text: String?,

                @SerializedName("url")
                val url: String?,

                @SerializedName("icon")
                val icon: String?,

                @SerializedName("target")
                val target: Target = Target.Self
            ) {
                @Keep
                enum class Target {
                    /**
                     * Gson maps the JSON values "_self" and "_blank" onto these constants.
                     */
                    @SerializedName("_self")
                    Self,

                    @SerializedName("_blank")
                    NewWindow
                }
            }

            @Keep
            data class LinkInfo(

                @SerializedName("thumbnail_url")
                val thumbnailUrl: String?,

                @SerializedName("title")
                val title: String?,

                @SerializedName("favicon_link")
                val favIconLink: String?,

                @SerializedName("provider_url")
                val providerUrl: String?,

                @SerializedName("provider_name")
                val providerName: String?,

                @SerializedName("url")
                val url: String?
            )

            companion object {
                /**
                 * Accepts an optional 1–3 digit country code, then 3-3-4/5 digit groups with
                 * optional separators and an "x" extension, or 8–11 bare digits.
                 */
                private const val PHONE_NO_PATTERN =
                    "((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))"
            }

        }

        @Keep
        data class Element(
            @SerializedName("id")
            val id: String?,

            @SerializedName("image")
            val image: String?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("subtitle")
            val subTitle: String?,

            @SerializedName("actions")
            val actions: List<Action>?
        )

        /**
         * Entity to hold a handoff configuration data.
         *
         * @property type              Type of the handoff.
         * @property text              Following message.
         * @property acknowledgement   Wether acknowledgement is needed or not.
         */
        @Keep
        data class HandOffConfiguration(
            @SerializedName("type")
            val type: String?,
            @SerializedName("text")
            val text: String?,
            @SerializedName("ack")
            val acknowledgement: String,
        )

        /**
         * Entity to hold a inputcard's data.
         *
         * @property placeholder        PlaceholderText of the control.
         * @property type               Type of the control.
         * @property error              Error message of the control.
         * @property options            Options of the select control.
         * @property elements           Elements of the control.
         * @property level              Level of messages starring control.
         * @property maximumSelection    Maximum options need to be seleted in multiple select control.
         * @property minimumSelection    Minimum options need to be seleted in multiple select control.
         * @property isTime             Show time in the format(01:00 PM)/("HH:mm").
         * @property isTimeZone         Show timezone in the format(01:00 PM 01:00 AM(GMT +05:30))
         * @property to                 Start date of the date_range control
         * @property from               End Date of the date_range control
         * @property format             Format of time select control
         * @property timeFormat         time format of time select control
         * @property timeSlots          timeSlots of time select control
         * @property values             Selected value of the control
         * @property allowedFileExtensions       Allowed file formats in the upload file control
         * @property minimumLimit               Min value of the number control
         * @property maximumLimit               Max value of the number control
         * @property maximumLength              number of characters in the text control
         * @property label               Rendered content of the control
         * @property radius             Radius of the map control
         * @property latitude           Latitude of the map control
         * @property longitude          Longitude of the map control
         * @property countryCode        Country code of the phone_number control
         * @property isMultiple         Multiplle options to be selceted in the multiselect control
         * @property selectLabel        Label of the selct number control
         * @property defaultValue       Default value of the control
         */
        @Keep
        data class InputCard(
            @SerializedName("placeholder")
            val placeholder: String?,
            @SerializedName("type")
            val type: Type?,
            @SerializedName("error")
            val error: List<String>?,
            @SerializedName("options")
            val options: JsonElement?,
            @SerializedName("elements")
            val elements: List<Element>?,
            @SerializedName("level")
            val level: Int?,
            @SerializedName("max_selection")
            val maximumSelection: Int = 0,
            @SerializedName("min_selection")
            val minimumSelection: Int = 1,
            @SerializedName("time")
            val isTime: Boolean?,
            @SerializedName("tz")
            val isTimeZone: Boolean?,
            @SerializedName("to")
            val to: String?,
            @SerializedName("from")
            val from: String?,
            @SerializedName("format")
            val format: String?,
            @SerializedName("timeformat")
            val timeFormat: String?,
            @SerializedName("slots")
            val timeSlots: JsonElement?,
            @SerializedName("values")
            val values: List<Any> = emptyList(),
            @SerializedName("allowed_formats")
            val allowedFileExtensions: List<String>?,
            @SerializedName("min")
            val minimumLimit: Int,
            @SerializedName("max")
            val maximumLimit: Int,
            @SerializedName("maxlength")
            val maximumLength: Int,
            @SerializedName("radius")
            val radius: String?,
            @SerializedName("label")
            val label: String?,
            @SerializedName("lat")
            val latitude: String?,
            @SerializedName("lng")
            val longitude: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("country_code")
            val countryCode: String?,
            @SerializedName("multiple")
            val isMultiple: Boolean?,
            @SerializedName("select_label")
            val selectLabel: String?,
            @SerializedName("default_value")
            val defaultValue: String?,
        )
    }


    /**
     * phoneNumbers is kept as a raw JsonElement, so any JSON shape is accepted and must be
     * inspected before use. Times are kept as the strings the server sends.
     */
    @Keep
    data class User(
        /**
         * @return User's unique Id
         */
        @SerializedName("id")
        val id: String?,
        /**
         * @return User's email id
         */
        @SerializedName("email")
        val emailId:String?,
        /**
         * @return User's name
         */
        @SerializedName("name", alternate = ["dname", "operatorname"])
        val name:String?,
        /**
         * @return DateTime of last activity
         */
        @SerializedName("lat")
        val lat:String?,
        /**
         * @return DateTime of creation
         */
        @SerializedName("created_time")
        val createdTime:String?,
        /**
         * @return User's profile image
         */
        @SerializedName("image_url")
        val imageUrl:String?,
        /**
         * @return User's profile image path
         */
        @SerializedName("image_path")
        val imagePath:String?,
        /**
         * @return User's profile image thumbnail
         */
        @SerializedName("image_thumb_url")
        val imageThumbUrl:String?,
        /**
         * @return User's profile image thumbnail path
         */
        @SerializedName("image_thumb_path")
        val imageThumbPath:String?,
        /**
         * @return User's availability status
         */
        @SerializedName("availability")
        val availability: String?,
        /**
         * @return User's phone numbers
         */
        @SerializedName("phone_numbers")
        val phoneNumbers:JsonElement? = null,
        @SerializedName("lsuid")
        val lsuid: String? = null,
        @SerializedName("image_file_key", alternate = ["image_fkey"])
        val imageFileKey: String? = null
    )

    /**
     * The operation user is read from "operation_user" or "opruser", and the operation from "opr"
     * or "operation". mode stays a raw string here. The Mode enum's values mix upper-case and
     * lower-case codes exactly as written, so a case-sensitive match must use each value
     * unchanged. Default arguments apply only when the object is built in Kotlin, while Gson
     * leaves missing keys null.
     */
    @Keep
    data class InfoMessage(
        /**
         * @return Message
         */
        @SerializedName("message")
        val message: String?,

        /**
         * @return Mode
         */
        @SerializedName("mode")
        val mode: String? = null,

        /**
         * @return Time
         */
        @SerializedName("time")
        val time: String? = null,

        /**
         * @return List of users
         */
        @SerializedName("user_list")
        val userList: User?,

        /**
         * @return Operation user
         */
        @SerializedName(value = "operation_user", alternate = ["opruser"])
        val operationUser: User?,

        /**
         * @return Transfer user
         */
        @SerializedName("transfer_to")
        val transferTo: User?,

        /**
         * @return Join url
         */
        @SerializedName("join_url")
        val joinUrl: String? = null,

        /**
         * @return Start url
         */
        @SerializedName("start_url")
        val startUrl: String? = null,

        /**
         * @return {@link Operation} object
         */
        @SerializedName(value = "opr", alternate = ["operation"])
        val operation: Operation? = null,

        /**
         * @return {@link Media} object
         */
        @SerializedName("media")
        val media: Media? = null,

        /**
         * @return Transfer message
         */
        @SerializedName("transfer_message")
        val transferMessage: String? = null,

        /**
         * @return department of the chat
         */
        @SerializedName("department")
        val department: Department? = null
    ) {

        /**
         * @return the transfer message based on {@code use_custom_transfer_info_message} configuration.
         */
        fun getTransferMessageIfConfEnabled(): String? {
            // The transfer message is returned only when the "use_custom_transfer_info_message"
            // setting parses as true. String.toBoolean accepts only "true" in any letter case, so
            // a missing setting (default "false") or a value such as "1" or "yes" yields null even
            // when transferMessage is present. The setting is read again on every call, so a
            // change takes effect on the next call.
            return transferMessage?.takeIf{
                (ConfigStore.getString("use_custom_transfer_info_message","false").toBoolean())
            }
        }

        // Both fields default to null, so a department object with neither key still deserializes.
        @Keep
        data class Department(
            /**
             * @return department id
             */
            @SerializedName("id")
            val id: String? = null,

            /**
             * @return department name
             */
            @SerializedName("name")
            val name: String? = null
        )

        // Here the alternate key for the operation user is "oprusr", which differs from the
        // "opruser" accepted on InfoMessage, so the two are not interchangeable. The JSON type
        // "screen_view" maps to ScreenShareRequest.
        @Keep
        data class Media(
            /**
             * @return Visitor access value
             */
            @SerializedName("visitoraccess")
            val visitorAccess: Boolean?,

            /**
             * @return Duration of the media
             */
            @SerializedName("duration")
            val duration: String?,

            /**
             * @return Type of the media
             */
            @SerializedName("type")
            val type: Type?,

            /**
             * @return Operated user
             */
            @SerializedName(value = "operation_user", alternate = ["oprusr"])
            val operationUser: User?
        ) {
            /**
             * Media type enum
             */
            enum class Type {
                /**
                 * MediaType Call (an audio call)
                 */
                @SerializedName("audio") Call,
                /**
                 * MediaType RemoteRequest (the visitor shares the screen)
                 */
                @SerializedName("screen_share") RemoteRequest,
                /** MediaType ShowRequest (the visitor views a shared screen) */
                @SerializedName("screen_view") ShowRequest
            }
        }

        /**
         * Info message mode enum
         */
        @Keep
        enum class Mode(val value: String) {
            /**
             * Info mode add support representative
             */
            AddSupportRepresentative("ADDSUPPORTREP"),
            /**
             * Info mode accept transfer
             */
            AcceptTransfer("ACCEPT_TRANSFER"),
            /**
             * Info mode accept forward
             */
            AcceptForward("ACCEPT_FORWARD"),
            /**
             * Info mode forward support
             */
            ForwardSupport("FORWARD_SUPPORT"),
            /**
             * Info mode join support
             */
            JoinSupport("JOIN_SUPPORT"),
            /**
             * Info mode reopen
             */
            ReOpen("REOPEN"),
            /**
             * Info mode end chat
             */
            EndChat("END_CHAT"),
            /**
             * Info mode missed chat
             */
            MissedChat("MISSED_CHAT"),
            /**
             * Info mode chat missed
             */
            ChatMissed("CHAT_MISSED"),
            /**
             * Info mode bot transfer missed
             */
            BotTransferMissed("bot_transfer_missed"),
            /**
             * Info mode chat monitor join
             */
            ChatMonitorJoin("CHATMONITOR_JOIN"),
            /**
             * Info mode transfer
             */
            Transfer("TRANSFER"),
            /**
             * Info mode invite
             */
            Invite("invite"),
            /**
             * Info mode media
             */
            Media("media"),
            /**
             * Info mode chat closed
             */
            ChatClosed("chatclosed")
        }

        /**
         * Info message operations
         */
        @Keep
        enum class Operation {
            /**
             * Request for screen share operation
             */
            @SerializedName("request")
            ScreenShareRequest,
            /**
             * Join request for screen share operation
             */
            @SerializedName("share")
            ScreenShareJoinRequest,
            /**
             * Call end
             */
            @SerializedName("call_end")
            CallEnd,
            /**
             * Call reject
             */
            @SerializedName("call_reject")
            MediaReject,
            /**
             * Missed call
             */
            @SerializedName("call_miss")
            CallMissed,
            /**
             * Call cancelled
             */
            @SerializedName("call_cancel")
            MediaCancelled,
            /**
             * Convert chat to call
             */
            @SerializedName("convert_chat")
            CallConvertedChat,
            /**
             * Monitor end call
             */
            @SerializedName(value = "monitor_end")
            MonitorEnd,
            /**
             * Monitor join call
             */
            @SerializedName("monitor_join")
            CallMonitoringAgentJoined,
            /**
             * Monitor conversation join call
             */
            @SerializedName("monitor_conversation_join")
            MonitorConversationJoin,
            /**
             * An invited agent joined the call
             */
            @SerializedName("call_invite_agent_joined")
            CallInvitedAgentJoined,
            /**
             * An invited agent left the call
             */
            @SerializedName("call_invite_agent_left")
            CallInvitedAgentLeft
        }
    }


    /**
     * @param commandId Unique command identifier.
     * @param visibleName The title of the expected command that the card is trying to send. Ex: create answerbot
     * @param cardTemplateId Unique Id of the flow configured on the agent app.
     * @param commandName Unique command name of the expected command that the card is trying to send. Ex: create
     * @param expectedCmdId Unique command id to be used in command payload
     * @param end Whether this card is the end of a flow
     */
    @Keep
    class DisplayCard(
        @SerializedName("command_id")
        val commandId: String?,
        @SerializedName("visible_name")
        val visibleName: String?,
        @SerializedName("template_id")
        val cardTemplateId: String?,
        @SerializedName("command_name")
        val commandName: String?,
        @SerializedName("expected_cmd_id")
        val expectedCmdId:String?,
        @SerializedName("end")
        val end:Boolean?
    )

    /**
     * The empty-input behaviour is read from "on_empty", not "behaviour". Range limits arrive as
     * strings, so they must be parsed before any numeric comparison.
     */
    @Keep
    class InputCard(
        @SerializedName("hint")
        val hint: String?,
        @SerializedName("range")
        val range: Range?,
        @SerializedName("rows")
        val rows: Int?,
        @SerializedName("skippable")
        val isSkippable: Boolean?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("mode")
        val mode: String?,
        @SerializedName("form_msg")
        val isFormMessage: Boolean?,
        @SerializedName("timer")
        val timer: Int?,
        @SerializedName("on_empty")
        val behaviour: String?,
        @SerializedName("validator")
        val validator: String?,
        @SerializedName("no_action")
        val noAction: Boolean?,
        @SerializedName("has_img_attach")
        val hasImageAttachment:Boolean?
    ) {
        /**
         * @param max Minimum
         * @param min Maximum
         * @return Limits for the input range.
         */
        @Keep
        data class Range(
            @SerializedName("max")
            val max: String?,
            @SerializedName("min")
            val min: String?
        )
    }

    /**
     * Most colors arrive as strings, but titleAreaTextColor and speechInputBundle are typed Int,
     * so the payload must send numbers for those two keys.
     */
    @Keep
    class HandOffConfiguration(
        /**
         * @return Header to be shown at the agent dropdown
         */
        @SerializedName("agent_selection")
        val agentSelectionHeader: String?,
        /**
         * @return Header title.
         */
        @SerializedName("title")
        val headerTitle: String?,
        /**
         * @return Color of the header title.
         */
        @SerializedName("title_color")
        val headerTitleColor: String?,
        /**
         * @return Color of agent name.
         */
        @SerializedName("agent_name_color")
        val agentNameColor: String?,
        /**
         * @return Color of the text indicating the agent is typing.
         */
        @SerializedName("agent_typing_color")
        val agentTypingColor: String?,
        /**
         * @return Color of waiting message.
         */
        @SerializedName("wait_message_color")
        val waitMessageColor: String?,
        /**
         * @return Background of the body view.
         */
        @SerializedName("body_background")
        val bodyBackground: String?,
        /**
         * @return Color of the text at the footer part.
         */
        @SerializedName("footer_text_color")
        val footerTextColor: String?,
        /**
         * @return Background color of the text field.
         */
        @SerializedName("text_background")
        val textBackground: String?,
        /**
         * @return Text field border color.
         */
        @SerializedName("text_border")
        val textFieldBorderColor: String?,
        /**
         * @return Color of the text present in the field.
         */
        @SerializedName("text_color")
        val textFieldTextColor: String?,
        /**
         * @return Color of the placeholder text.
         */
        @SerializedName("placeholder_color")
        val placeholderTextColor: String?,
        /**
         * @return Color of the champ text.
         */
        @SerializedName("champ_text_color")
        val champTextColor: String?,
        /**
         * @return Background color of the champ section
         */
        @SerializedName("champ_background")
        val champBackground: String?,

        /**
         * @return Background of the header
         */
        @SerializedName("header_background")
        val headerBackground: String?,
        /**
         * @return Text color for the visitor in chat
         */
        @SerializedName("visitor_text_background")
        val visitorTextBackground: String?,
        /**
         * @return Color for delimiter in agent selection
         */
        @SerializedName("delimiter_color")
        val delimiterColor: String?,
        /**
         * @return Height of the title section
         */
        @SerializedName("title_area_height")
        val titleAreaHeight:String?,
        /**
         * @return Color of title area text
         */
        @SerializedName("title_area_text_color")
        val titleAreaTextColor:Int?,
        /**
         * @return Background color for title area
         */
        @SerializedName("title_area_background")
        val titleAreaBackground:String?,
        /**
         * @return Heading to be shown at the gallery
         */
        @SerializedName("gallery_header")
        val galleryHeader:String?,
        /**
         * @return Color for the gallery text
         */
        @SerializedName("gallery_text_color")
        val galleryTextColor:String?,
        /**
         * @return Selected color for the gallery text
         */
        @SerializedName("gallery_text_selected_color")
        val galleryTextSelectedColor:String?,
        /**
         * @return Color for the delimiter
         */
        @SerializedName("gallery_delimiter")
        val galleryDelimiter:String?,
        /**
         * @return Background color for the gallery header
         */
        @SerializedName("gallery_header_background")
        val galleryHeaderBackground:String?,
        /**
         * @return Show hidden option to be shown
         */
        @SerializedName("show_hidden")
        val showHidden:Boolean?,
        /**
         * @return Speech input budle to be supplied for the speech input
         */
        @SerializedName("speech_input_bundle")
        val speechInputBundle:Int?,

        @SerializedName("action_button_color")
        val actionButtonColor:String?,

        @SerializedName("template_id")
        val templateId: String?
    )

    @Keep
    class CardData(
        @SerializedName("column_count")
        val columnCount: Int?,
        @SerializedName("size")
        val size: Int?,
        @SerializedName("height")
        val height: String?,

        @SerializedName("width")
        val width: String?,
        @SerializedName("x_image_url")
        private val xImageUrl:String?,
        val allowDismiss: Boolean?,
        @SerializedName("file")
        val fileInfo: FileInfo?

    ) {

        /**
         * @return if the recyclerview has multiple columns
         */
        fun isMultiColumn():Boolean{
            // A null column count counts as a single column. For example 1, 0 or a negative value
            // gives false, while 2 or 3 gives true.
            return columnCount != null && columnCount >= 2
        }

        // Gson fills these fields by reflection, so a missing key leaves them null despite the
        // non-null Kotlin types, and a missing size reads as 0.
        class FileInfo(
            @SerializedName("file_id") val id:String,
            @SerializedName("name") val name: String,
            @SerializedName("type") val type: String,
            @SerializedName("size") val size: Int,
            @SerializedName("url") val url:String
        )
        /**
         * @return the cropped template image url
         */
        fun getXImageUrl(): String? {
            /**
             * The raw template url stays private and is only exposed with the "!crop_1!" marker in
             * front. For example "a.png" becomes "!crop_1!a.png". An empty url is not null, so it
             * still gets the marker.
             */
            xImageUrl?.let{
                return "!crop_1!$it"
            }

            /**
             * Reached only when the "x_image_url" key was absent or null, so callers must handle a
             * missing image.
             */
            return null
        }
    }

    /**
     * Entity to hold a message's data.
     *
     * @property format     A parameter to the getAsString().
     * @property time       Represents a certain point in the timeline.
     * @property text       Text of the message.
     * @property attachments List of attachments.
     * @property urls       List of urls.
     * @property time       Timestamp of the message.
     * @property from       The entity from which the message was sent.
     * @property email      Email of Visitor.
     */
    @Keep
    data class MessageData(
        @SerializedName("format")
        private var format: String? = null,
        @SerializedName("text")
        private var text: String? = null,
        @SerializedName("attachments")
        private var attachments: ArrayList<Attachment>? = null,
        @SerializedName("urls")
        private var urls: ArrayList<AttachmentUrl>? = null,
        @SerializedName("map")
        private var map: kotlin.collections.Map<String, Any?>? = null,
        @SerializedName("msg_id")
        private var msgId: String? = null,
        @SerializedName("time")
        private var time: Long? = null,
        @SerializedName("from")
        private var from: String? = null,
        @SerializedName("email")
        private var email: String? = null,
        @SerializedName("disp_name")
        private var dispName: String? = null,
        @SerializedName("icon")
        private var icon: String? = null,
        @SerializedName("metadata")
        private var metadata: Metadata? = null,
        @SerializedName("rating")
        private var rating: Int? = null,
        @SerializedName("event")
        private var event: String? = null,
        @SerializedName("inputcard")
        private var inputCard: ArrayList<Meta.InputCard>? = null,
        @SerializedName("handoff_config")
        private var handOffConfig: ArrayList<Meta.HandOffConfiguration>? = null,
        @SerializedName("history_version")
        private var historyVersion: Int? = null,
    )

    /**
     * Entity to hold a meta data.
     *
     * @property format             Format of the inputcard.
     * @property type               Type of the inputcard.
     */

    enum class Position {
        /**
         * The declaration order fixes the ordinals, with Top as 0 and Bottom as 1. Reordering
         * changes ordinal() and compareTo results.
         */
        Top,
        Bottom
    }

    /**
     * JvmOverloads gives Java callers constructors that leave trailing arguments at null.
     */
    @Keep
    data class RespondedMessage @JvmOverloads constructor(@SerializedName("type")
                           val type: Type? = null,
                           @SerializedName("value")
                           val value: Any? = null,
                           @SerializedName("id")
                           val id: String? = null) {

        @Keep
        data class Value(@SerializedName("value")
                         val value: String? = null,
                         @SerializedName("label")
                         val label: String? = null) {

            override fun equals(other: Any?): Boolean {
                // Equality needs matching value and label; two Values whose value is null compare
                // equal when their labels match.
                return other is Value && this.value == other.value && this.label == other.label
            }

            override fun hashCode(): Int {
                // Kotlin's hashCode on a null field gives 0, so null value or label adds nothing
                // here instead of throwing.
                return value.hashCode() * 31 + label.hashCode()
            }

            companion object {
                @JvmStatic
                fun List<Value>.getLabels(): List<String> {
                    // Entries without a label are dropped and order is kept, so the result can be
                    // shorter than the input; an empty list yields an empty list.
                    return this.filter { it.label != null }.map { it.label ?: "" }
                }
            }

        }

    }
}
