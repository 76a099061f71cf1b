/*
 * Reads and writes kitchen order tickets through Room. A read takes a pooled query, binds the
 * order uid together with a cancellation signal, and runs a query callable through RoomCoroutines
 * against the shared database. An insert hands the whole list to a callable that runs inside a
 * transaction. The adapters are built once, when the object is constructed, and all of them use
 * the same database instance.
 */
package app.data.dao

import androidx.lifecycle.RoomQueryPool
import androidx.recyclerview.widget.RoomQueryBindings
import androidx.room.RoomCoroutines
import androidx.room.RoomDatabase
import androidx.work.impl.model.UpsertionAdapter
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import com.rennero.sellquick.kit.presentation.PagingConfig
import com.rennero.sellquick.product.data.dao.ProductDeleteAdapter
import com.rennero.sellquick.product.data.dao.ProductInsertAdapter
import com.rennero.sellquick.registerPreference.data.dao.RoomInsertAdapter

/**
 * Room DAO implementation for the KitchenOrderTicket table.
 */
class KitchenOrderTicketDaoImpl(
    __db: DalnovikAppDatabase_Impl,
) : KitchenOrderTicketDao {

    val database: RoomDatabase = __db
    /**
     * Each adapter gets the same database and a different numeric selector, so each one keeps its
     * own statement.
     */
    val ticketInsertAdapter = RoomInsertAdapter(__db, 16)
    val ticketDeleteAdapter = RoomInsertAdapter(__db, 17)
    val ticketUpdateAdapter = RoomInsertAdapter(__db, 18)

    init {
        // Created but not kept.
        RoomInsertAdapter(__db, 19)
    }

    /**
     * Pairs an insert adapter with a delete adapter that use the same selector, so both sides act
     * on one entity shape.
     */
    val ticketUpsertAdapter = UpsertionAdapter(
        ProductInsertAdapter(__db, 20),
        ProductDeleteAdapter(__db, 20),
    )

    override suspend fun getTicketsByOrderClientUid(
        orderClientUid: String,
    ): List<KitchenOrderTicketEntity> {
        val query = RoomQueryPool.acquire(
            1,
            "SELECT * FROM KitchenOrderTicket WHERE order_client_uid = ? ORDER BY kot_id, kot_client_uid",
        )
        val cancellationSignal = RoomQueryBindings.bindStringWithSignal(query, 1, orderClientUid)
        val callable = KitchenOrderTicketQueryCallable(this, query, 1)
        return RoomCoroutines.query(database, false, cancellationSignal, callable)
    }

    override suspend fun insertAll(mItems: List<KitchenOrderTicketEntity?>) {
        // The list goes to the callable as it is, nulls included, and all of its writes share one
        // transaction.
        RoomCoroutines.transaction(database, KitchenOrderTicketInsertCallable(this, mItems))
    }

    companion object {
        /**
         * Lives in the companion object, so every DAO instance shares one page-size setting of 25.
         */
        val PAGING_CONFIG = PagingConfig(25, 0)
    }
}
