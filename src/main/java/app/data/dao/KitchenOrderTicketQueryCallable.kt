/*
 * Runs a ticket query on the DAO's database and turns each returned row into a
 * KitchenOrderTicketEntity through its read().
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Reads the ticket rows of a KitchenOrderTicketDaoImpl query. */
class KitchenOrderTicketQueryCallable(
    private val dao: KitchenOrderTicketDaoImpl,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<KitchenOrderTicketEntity>> {
    override fun call(): List<KitchenOrderTicketEntity> = dao.database.readRows(query, KitchenOrderTicketEntity::read)
}
