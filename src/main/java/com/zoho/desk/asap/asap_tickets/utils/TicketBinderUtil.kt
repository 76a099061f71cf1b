package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context

/** Helpers of the ticket screens. */
class TicketBinderUtil private constructor(val context: Context) {
    /** The parts that are not empty, in order. */
    fun removeEmptyStrings(parts: List<String>): ArrayList<String> = ArrayList(parts.filter { it.isNotEmpty() })

    companion object {
        fun getInstance(context: Context): TicketBinderUtil = TicketBinderUtil(context.applicationContext)
    }
}
