package com.zoho.livechat.android.modules.messages.domain.entities

import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.livechat.android.utils.RegexMatcher
import conversions.toIntValue
import java.util.regex.Pattern

@Keep
class Message(

    @SerializedName("message_id")
    private val id: String?
) {
    @Keep
    class Meta(

        @SerializedName("format")
        private val format: String?
    ) {
        @Keep
        class DisplayCard(

            @SerializedName("url")
            private val url: String?,

            @SerializedName("validate")
            private val validation: InputValidation?,

            @SerializedName("title")
            private val title: String?
        ) {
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
    }
}
