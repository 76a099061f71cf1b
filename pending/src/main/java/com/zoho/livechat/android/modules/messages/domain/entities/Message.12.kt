package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields through shrinking so Gson reflection still finds them.
 */
@Keep
class Message {

    @SerializedName("message_id")
    val id: String? = null


    /**
     * Only the getter is restricted to tests; the setter stays open.
     */
    @get:RestrictTo(RestrictTo.Scope.TESTS)
    @SerializedName("origid")
    var originalId: String? = null


    @SerializedName("href")
    var href: String? = null


    @SerializedName("status")
    var status: Status? = null

    /**
     * Gives a receiver for extension members declared as Message.Companion.
     */
    companion object {}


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
            @JvmStatic
            fun isFailed(status: Status?): Boolean = status == Failure || status == WmsFailure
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
                // Equality needs a non-null value with matching value and label, so two Values
                // whose value is null never compare equal.
                return other is Value && this.value != null && this.value == other.value && this.label == other.label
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

    @Keep
    data class User(@SerializedName("name", alternate = ["dname", "operatorname"])
                    val name: String?,
                    @SerializedName("id")
                    val id: String?,
                    @SerializedName("lsuid")
                    val lsuid: String?,
                    @SerializedName("image_file_key", alternate = ["image_fkey"])
                    val imageFileKey: String?)

}
