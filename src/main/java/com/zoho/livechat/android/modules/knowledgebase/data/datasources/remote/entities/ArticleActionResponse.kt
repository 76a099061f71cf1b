/*
 * Gson-mapped response carrying three string lists: ids, screen names and types.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and fields from being stripped or renamed, so Gson can still map them.
 */
@Keep
data class ArticleActionResponse(
    @SerializedName("id")
    val id: List<String>,
    @SerializedName("screenname")
    val screenName: List<String>,
    @SerializedName("type")
    val type: List<String>
)
