package com.zoho.desk.asap.asap_tickets.entities

/** A row of DeskTicketComment: a comment on a ticket ([id] is the comment id). */
class TicketCommentEntity : TicketItemEntity() {
    var commenterId: String? = null
    var commentedTime: String? = null
    var modifiedTime: String? = null
    var commenterName: String? = null
    var commenterPhotoURL: String? = null
}
