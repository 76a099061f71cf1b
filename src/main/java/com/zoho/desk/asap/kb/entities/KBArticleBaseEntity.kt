/*
 * Mutable fields, null or 0 until set, shared by KBArticleEntity and by KBWidgetsArticleEntity,
 * which adds widgetType; author stays a raw JsonObject and tags a string list, both turned into
 * JSON text by DataConverter.
 */
package com.zoho.desk.asap.kb.entities

import com.google.gson.JsonObject

/** A KB article as the KB caches store it (tables SolutionDetails and WidgetArticles). */
open class KBArticleBaseEntity {
    var rowId: Int = 0
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var answer: String? = null
    var modifiedTime: String? = null
    var createdTime: String? = null
    var likeCount: Int = 0
    var dislikeCount: Int = 0
    var likeOrDislike: Int = 0
    var categoryId: String? = null
    var categoryName: String? = null
    var rootCategoryId: String? = null
    var locale: String? = null
    var permalink: String? = null
    var webUrl: String? = null
    var author: JsonObject? = null
    var tags: List<String>? = null
}
