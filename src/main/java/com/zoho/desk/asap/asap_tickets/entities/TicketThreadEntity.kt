package com.zoho.desk.asap.asap_tickets.entities

/** A row of DeskTicketThread: a mail or reply on a ticket ([id] is the thread id). */
class TicketThreadEntity : TicketItemEntity() {
    var summary: String? = null
    var isDraft: Boolean = false
    var createdTime: String? = null
    var responderId: String? = null
    var channel: String? = null
    var fromEmail: String? = null
    var hasAttachVal: Int = 0
    var responderName: String? = null
    var responderURL: String? = null
}
