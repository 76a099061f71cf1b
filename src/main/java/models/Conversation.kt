package models

/** The conversation the host app's data provider is asked about. */
data class Conversation(val id: String?, val departmentName: String? = null, val question: String? = null)

/** The visitor as a locally stored message's sender. */
data class SenderDetails(val name: String?, val isGuest: Boolean)
