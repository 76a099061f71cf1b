package com.zoho.desk.asap.asap_tickets.entities

/** A row of DeskTickets, keyed by the ticket's id; filterStatus/filterType name the list it was fetched for. */
class TicketEntity {
    var id: String = ""
    var ticketNumber: String? = null
    var subject: String? = null
    var status: String? = null
    var departmentId: String? = null
    var createdTime: String? = null
    var filterStatus: String? = null
    var filterType: String? = null
}
