/*
 * Holds one cached community category as mutable properties; its counts are Ints defaulting to 0,
 * and parentCategoryId holds the portal id of a sub-category's parent.
 */
package com.zoho.desk.asap.asap_community.entities

/** A community category as stored (table DeskCommunityCategory) and shown. */
class CommunityCategoryEntity {
    var rowId: Int = 0
    var id: String? = null
    var photoUrl: String? = null
    var isLocked: Boolean = false
    var name: String? = null
    var description: String? = null
    var postCount: Int = 0
    var parentCategoryId: String? = null
    var followersCount: Int = 0
    var commentCount: Int = 0
    var subForumCount: Int = 0
    var isFollowing: Boolean = false
    var permissions: List<String>? = null
}
