package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import config.ConfigStore

@Keep
class Message(var chatId: String, var visitorId: String, var orgId: String, @SerializedName("message_id") val id: String?, @SerializedName("time") var time: String?, @SerializedName("mode") val mode: Mode?) {

    /**
     * Gson turns a mode value other than "trigger" into a null mode rather than failing, so
     * callers must handle null.
     */
    enum class Mode {
        @SerializedName("trigger")
        Trigger
    }

    /**
     * Every key may be absent from the payload, so the fields are nullable. The exception is
     * hideCustomMessage, a primitive boolean that reads as false when the key is missing. The
     * credit card value is not kept from the constructor argument and reaches the object only
     * through Gson filling the "credit_card" field.
     */
    @Keep
    class Meta(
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
        val hideCustomMessage: Boolean,
        creditCard: CreditCard?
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

        /**
         * Visitor's credit card information; filled only through deserialization.
         */
        @SerializedName(value = "credit_card")
        private var creditCard: CreditCard? = null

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
        @SerializedName("name")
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
        val phoneNumbers:JsonElement?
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
                 * MedialType Audio
                 */
                @SerializedName("audio") Audio,
                /**
                 * MedialType ScreenShare
                 */
                @SerializedName("screen_share") ScreenShare,
                /** MediaType ScreenView */
                @SerializedName("screen_view") ScreenShareRequest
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
            CallReject,
            /**
             * Missed call
             */
            @SerializedName("call_miss")
            CallMissed,
            /**
             * Call cancelled
             */
            @SerializedName("call_cancel")
            CallCancel,
            /**
             * Convert chat to call
             */
            @SerializedName("convert_chat")
            ConvertChat,
            /**
             * Monitor end call
             */
            @SerializedName(value = "monitor_end")
            MonitorEnd,
            /**
             * Monitor join call
             */
            @SerializedName("monitor_join")
            MonitorJoin,
            /**
             * Monitor conversation join call
             */
            @SerializedName("monitor_conversation_join")
            MonitorConversationJoin
        }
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
}
