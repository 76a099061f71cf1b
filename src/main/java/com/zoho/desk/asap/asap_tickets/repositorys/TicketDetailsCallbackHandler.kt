/*
 * Receives portal callbacks for one request and hands results to the supplied lambdas. Ticket
 * details are converted to a TicketEntity by a Gson round trip, stored through the repo's ticket
 * DAO, and only then passed on as the original Ticket. Template details are converted from a map
 * into a JsonObject. Exceptions go to failureCallback.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity

/**
 * kind is read only in onException.
 */
internal class TicketDetailsCallbackHandler(
    @JvmField val repo: TicketsAPIRepo,
    @JvmField val successCallback: (Any) -> Unit,
    @JvmField val failureCallback: (ZDPortalException) -> Unit,
    @JvmField val kind:Int
):
    ZDPortalCallback.TicketDetailsCallback,
    ZDPortalCallback.TemplatesDetailsCallback {


    override fun onTicketDetailsCallback(ticketDetails: Ticket) {
        val ticketJson = repo.gson.toJson(ticketDetails)
        // The anonymous TypeToken supplies the target type TicketEntity to Gson.
        val ticketEntity: TicketEntity = repo.gson.fromJson(ticketJson, object : TypeToken<TicketEntity>() {}.type)
        // Stored before successCallback runs; if updateTicket throws, successCallback is never
        // called.
        repo.database.getTicketDao().updateTicket(ticketEntity)
        successCallback(ticketDetails)
    }

    override fun onException(exception: ZDPortalException) {
        // Both request kinds report failures the same way
        when(kind){
            0 -> {
                failureCallback(exception)
            }
            else -> {
                failureCallback(exception)
            }
        }
    }

    override fun onTemplateDetailsDownloaded(template: HashMap<String, Any>?) {
        val templateString = repo.gson.toJson(template)
        // Parsing the serialized map yields a JsonObject whose nested values are JSON elements.
        val responseJson = repo.gson.fromJson(templateString,JsonObject::class.java)
        successCallback(responseJson)
    }
}
