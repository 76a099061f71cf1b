/*
 * Article actions, each paired with its lowercase string form in value.
 */
package com.zoho.livechat.android.modules.knowledgebase.domain.entities

enum class ArticleAction(val value: String) {
    Viewed("viewed"),
    Liked("liked"),
    Disliked("disliked");
}
