package com.zoho.desk.asap.asap_tickets.entities

/** A cached conversation item of a ticket: a thread or a comment. */
open class TicketItemEntity {
    var rowId: Int = 0
    var id: String? = null
    var ticketId: String? = null
    var content: String? = null
    var direction: String? = null
    var type: String? = null
    var attachmentsString: String? = null
}
