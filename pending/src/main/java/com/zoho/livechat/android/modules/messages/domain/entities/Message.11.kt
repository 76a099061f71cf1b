package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Domain entity for message.
 *
 * @property local         Local identifier - integer.
 * @property id            Unique identifier to a specific message.
 * @property chid          Identifier where the message belongs to.
 * @property message       Entity to hold a message's data.
 */
@Keep
data class Message(
    @SerializedName("local")
    private var local: Long = 0L,
    @SerializedName("id")
    private var id: String?,
    @SerializedName("chid")
    private var chid: String?,
    @SerializedName("session")
    private var session: String? = null,
    @SerializedName("message")
    private var message: MessageData?,
    @SerializedName("time")
    private var time: Long? = null,
    @SerializedName("phone")
    private var phoneNumber: String? = null,
    @SerializedName("act_on")
    private var actOn: JsonElement? = null,
    @SerializedName("meta")
    private var meta: Meta? = null,
) {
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
        private var map: Map? = null,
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
    @Keep
    data class Meta(
        @SerializedName("format")
        private val format: String? = null,
        @SerializedName("type")
        private val type: String? = null,
    ) {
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

        // Gson reads and writes these constants by their @SerializedName strings, not by their
        // Kotlin names. A constant can be renamed in code without changing the JSON, but editing a
        // string changes what is matched. With Gson's default enum handling, a JSON value not
        // listed here reads as null rather than throwing, so callers must handle a null type.
        enum class MetaType {
            // Only the exact lowercase value "content_moderation_warning" maps to this constant,
            // and writing it back with Gson produces the same string.
            @SerializedName("content_moderation_warning")
            ContentModerationWaring,
            @SerializedName("content_moderation_close")
            ContentModerationClose,
            @SerializedName("content_moderation_block")
            ContentModerationBlock
        }
    }

    enum class Position {
        /**
         * The declaration order fixes the ordinals, with Top as 0 and Bottom as 1. Reordering
         * changes ordinal() and compareTo results.
         */
        Top,
        Bottom
    }

    /**
     * Trigger is the only constant, so with Gson's default enum handling any other JSON value here
     * reads as null.
     */
    enum class Mode {
        /**
         * The JSON string "trigger" maps to Trigger, and Gson writes Trigger back as "trigger".
         */
        @SerializedName("trigger")
        Trigger
    }
}
