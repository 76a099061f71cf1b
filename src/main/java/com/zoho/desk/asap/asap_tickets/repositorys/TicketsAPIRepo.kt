package com.zoho.desk.asap.asap_tickets.repositorys

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase

/** The tickets module's calls to the portal server, with the tickets cache they keep up to date. */
internal class TicketsAPIRepo private constructor(context: Context, private val api: ZohoDeskAPIImpl) {
    @JvmField
    val gson = Gson()

    @JvmField
    val database: DeskTicketsDatabase = d7_2.a(context)

    /** A ticket's details; the cached ticket row is updated before onSuccess gets the Ticket. */
    fun getTicketDetails(ticketId: String, onSuccess: (Any) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        val handler = TicketDetailsCallbackHandler(this, onSuccess, onFailure, 0)
        api.background(handler) {
            val ticket = gson.fromJson(api.call("GET", "tickets/" + Uri.encode(ticketId), null), Ticket::class.java)
            api.onMain { handler.onTicketDetailsCallback(ticket) }
        }
    }

    /** A ticket template's field values; onSuccess gets them as a JsonObject. */
    fun getTemplateDetails(templateId: String, onSuccess: (Any) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        val handler = TicketDetailsCallbackHandler(this, onSuccess, onFailure, 1)
        api.background(handler) {
            val template: HashMap<String, Any> = gson.fromJson(api.call("GET", "ticketTemplates/" + Uri.encode(templateId), null),
                object : TypeToken<HashMap<String, Any>>() {}.type)
            api.onMain { handler.onTemplateDetailsDownloaded(template) }
        }
    }

    companion object {
        fun getInstance(context: Context): TicketsAPIRepo = TicketsAPIRepo(context, ZohoDeskAPIImpl.getInstance(context))
    }
}
