/*
 * Declares the Room database for the tickets module, with DAO accessors for tickets, threads,
 * comments, attachments, departments and migrations, plus two helpers that write thread and
 * comment data through those DAOs. updateThread turns an API thread into a TicketThreadEntity by a
 * Gson JSON round trip and updates it only when a stored row with the same id exists.
 * saveTicketItems stamps each item with the ticket id, splits threads from comments, then either
 * syncs or inserts both lists. The companion holds a nullable shared instance field.
 */
package com.zoho.desk.asap.asap_tickets.localdata

import androidx.recyclerview.widget.j_2
import androidx.room.RoomDatabase
import androidx.work.impl.F_2

import com.google.gson.Gson
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketItemEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity

import java.util.ArrayList

internal abstract class DeskTicketsDatabase : RoomDatabase() {

    companion object{

        @JvmField
        var instance: DeskTicketsDatabase? = null

        @JvmField
        val FIRST_MIGRATION = F_2(24, null as Any?)

        @JvmField
        val SECOND_MIGRATION = F_2(25, null as j_2?)
    }

    abstract fun getTicketDao(): TicketDao

    abstract fun getThreadDao(): TicketThreadDaoImpl

    abstract fun getCommentDao(): TicketCommentDaoImpl

    abstract fun getAttachmentDao(): AttachmentDao

    abstract fun getDepartmentDao(): DepartmentDaoImpl

    abstract fun getMigrationDao(): MigrationDao

    @JvmField
    val gson = Gson()

    fun updateThread(threadObj: TicketThread) {

        // The JSON round trip copies only fields whose JSON names match between TicketThread and
        // TicketThreadEntity.
        val threadEntity: TicketThreadEntity  = gson.fromJson(gson.toJson(threadObj),TicketThreadEntity::class.java)
        // Update only: if no stored thread has this id, nothing is written.
        val localThread = getThreadDao().getTicketThread(threadEntity.id) ?: return
        // rowId, ticketId and type come from the stored row, so the update targets that row and
        // these values are not replaced by whatever the conversion produced.
        threadEntity.rowId = localThread.rowId
        threadEntity.ticketId = localThread.ticketId
        threadEntity.type = localThread.type
        getThreadDao().updateTicketThread(threadEntity)

    }

    fun saveTicketItems(ticketId: String, source: Int, itemsList: ArrayList<TicketItemEntity>) {

        val threadList = arrayListOf<TicketThreadEntity>()
        val commentList = arrayListOf<TicketCommentEntity>()
        // Split the items into threads and comments of the given ticket
        for (ticketItem in itemsList) {
            // Overwrites any ticket id the item already carried.
            ticketItem.ticketId = ticketId
            if (ticketItem is TicketThreadEntity) {
                threadList.add(ticketItem)
            } else {
                // Any item that is not a thread is cast to a comment entity, so another subtype
                // would throw ClassCastException.
                commentList.add(ticketItem as TicketCommentEntity)
            }
        }
        // Source 1 uses the per-ticket sync calls; any other value plain-inserts. Both branches
        // run even with empty lists.
        if (source == 1) {
            getThreadDao().ticketThreadsSync(ticketId, threadList)
            getCommentDao().ticketCommentsSync(ticketId, commentList)
        } else {
            getThreadDao().insertTicketThreads(threadList)
            getCommentDao().insertTicketComments(commentList)
        }
    }
}
