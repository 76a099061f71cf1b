package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import json.JsonElementUtils
import text.ChatTextUtils

@Keep
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
data class Message(
    @SerializedName("message_id")
    val id: String?,
) {
    @Keep
    class Meta {
        @SerializedName("type")
        private val type: String? = null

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
        }
    }
}
