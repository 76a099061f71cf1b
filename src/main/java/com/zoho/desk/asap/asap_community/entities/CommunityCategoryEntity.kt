package com.zoho.desk.asap.asap_community.entities

/** A community category as stored and shown. */
class CommunityCategoryEntity {
    var id: String? = null
    var photoUrl: String? = null
    var name: String? = null
    var description: String? = null
    var postCount: Int = 0
    var followersCount: Int = 0
    var commentCount: Int = 0
    var subForumCount: Int = 0
}
