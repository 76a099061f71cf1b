/*
 * Holds one cached community topic as mutable properties, shared by the topic and widget-topic
 * rows that extend it.
 */
package com.zoho.desk.asap.asap_community.entities

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta

/** A community topic as stored: [id] is the portal's topic id, [rowId] the local row. */
open class TopicEntity {
    var rowId: Int = 0
    var id: String? = null
    var subject: String? = null
    var content: String? = null
    var status: String? = null
    var createdTime: String? = null
    var isFollowing: Boolean = false
    /**
     * The follower, comment, like and view counts are held as strings, unlike a category's Int
     * counts, so any arithmetic needs a parse first.
     */
    var followersCount: String? = null
    var isVoted: Boolean = false
    var categoryId: String? = null
    var commentCount: String? = null
    var likeCount: String? = null
    var viewCount: String? = null
    var type: String? = null
    var isDraft: Boolean = false
    var isLocked: Boolean = false
    var webUrl: String? = null
    var label: String? = null
    var latestCommentTime: String? = null
    /**
     * lastCommenter and creator are untyped Gson JsonObjects rather than a typed model.
     */
    var lastCommenter: JsonObject? = null
    var bestCommentId: String? = null
    var tag: List<String>? = null
    var attachments: List<ASAPAttachment>? = null
    var notifyMe: Boolean = false
    var creator: JsonObject? = null
    var isDetailsFetched: Boolean = false
    var isSticky: Boolean = false
    var ticket: CommunityTopicTicketMeta? = null
}
