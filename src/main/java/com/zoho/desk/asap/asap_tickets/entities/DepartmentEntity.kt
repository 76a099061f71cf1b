package com.zoho.desk.asap.asap_tickets.entities

/** A row of DeskDepartment ([id] is the portal's department id). */
class DepartmentEntity {
    var rowId: Int = 0
    var id: String? = null
    var name: String? = null
    var nameInCustomerPortal: String? = null
    var description: String? = null
    var photoURL: String? = null
    var layoutCount: Int = 0
}
