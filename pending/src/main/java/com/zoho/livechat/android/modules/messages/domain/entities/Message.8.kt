package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
    @SerializedName("mode") val mode: Mode?
) {
    @Keep
    data class Meta(
        @SerializedName("display_card") val displayCard: DisplayCard?,
        @SerializedName("input_card") val inputCard: InputCard?,
        @SerializedName("hand_off") val canHandOff: Boolean?,
        @SerializedName("handoff_config") val handOffConfiguration: HandOffConfiguration?,
        @SerializedName("typing_delay") val typingDelay: Long?,
        @SerializedName("version") val version: Int?,
        @SerializedName("suggestions") val suggestions: List<Any>?,
        @SerializedName("operation_user") val operationUser: JsonElement?,
        @SerializedName("card_data") val cardData: CardData?,
        @SerializedName("skippable") val isSkippable: Boolean?,
        @SerializedName("action") val action: String?,
        @SerializedName("form_msg") val isFormMessage: Boolean?,
        @SerializedName("campaign_suggestions") val campaignSuggestions: List<CampaignSuggestion>?,
        @SerializedName("hide_input") val hideInput: Boolean?,
        @SerializedName("resource_type") val resourceType: String?,
        @SerializedName("creator") val creator: User?,
        @SerializedName("last_modifier") val lastModifier: User?,
        @SerializedName("title") val resourceTitle: String?,
        @SerializedName("behaviour") val behaviour: String?,
        @SerializedName("last_modified_time") val lastModifiedTime: Long?,
        @SerializedName("created_time") val createdTime: Long?,
        @SerializedName("user_list") val userList: JsonElement?,
        @SerializedName("mode") val mode: String?,
        @SerializedName("allow_typing") val allowTyping: Boolean?,
        @SerializedName("id") val resourceId: String?,
        @SerializedName("field_name") val fieldName: String?,
        @SerializedName("meta_type") val metaType: MetaType?,
        @SerializedName("has_custom_message") val hasCustomMessage: Boolean?,
        @SerializedName("format") val format: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("hide_custom_message") val hideCustomMessage: Boolean = false,
        val creditCard: CreditCard? = null
    ) {
        // Gson matches these constants by their @SerializedName strings, so renaming a constant
        // does not change the wire format. A string that matches none of them gives null.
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
    }
}
