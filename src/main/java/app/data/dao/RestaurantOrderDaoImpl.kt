/*
 * Reads, saves and deletes restaurant orders through Room. Lookups bind the order's client uid,
 * and in one case also its numeric id, then run a RestaurantOrderQueryCallable through
 * RoomCoroutines. Deletes and inserts go through DaoWriteCallable in a transaction, with a
 * different selector for each. The three converter fields are built before the adapters, which
 * receive this DAO and may use them while mapping columns.
 */
package app.data.dao

import androidx.lifecycle.RoomQueryPool
import androidx.recyclerview.widget.RoomQueryBindings
import androidx.room.RoomCoroutines
import androidx.room.RoomDatabase
import androidx.work.impl.model.ConverterInsertAdapter
import androidx.work.impl.model.ConverterUpdateAdapter
import androidx.work.impl.model.UpsertionAdapter
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import com.rennero.sellquick.kitchen.data.QueryPagingConfig
import com.rennero.sellquick.registerPreference.data.dao.RoomInsertAdapter
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMasterConverters
import com.rennero.sellquick.restaurant.order_posting.domain.model.OrderTaxConverter
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import app.shared.SharedHelpers

/**
 * Room DAO implementation for the RestaurantOrder table.
 */
class RestaurantOrderDaoImpl(
    __db: DalnovikAppDatabase_Impl,
) : RestaurantOrderDao {

    val menuMasterConverters = MenuMasterConverters()
    val itemConverter = SharedHelpers()
    val orderTaxConverter = OrderTaxConverter()
    val database: RoomDatabase = __db
    val orderInsertAdapter = RoomInsertAdapter(__db, 25)
    val orderDeleteAdapter = RoomInsertAdapter(__db, 26)
    val orderUpdateAdapter = RoomInsertAdapter(__db, 27)
    val orderSaveAdapter = RoomInsertAdapter(__db, 28)
    val orderUpsertAdapter = UpsertionAdapter(
        ConverterInsertAdapter(__db, this, 12),
        ConverterUpdateAdapter(__db, this, 4),
    )

    override suspend fun getOrderByClientUidOrId(orderClientUid: String, orderId: Long): RestaurantOrder? {
        // The OR matches either key, so an order can be found before it has a server id. If the
        // uid and the id point to different rows, LIMIT 1 returns only one of them, and which one
        // is not fixed.
        val query = RoomQueryPool.acquire(2, "SELECT * FROM RestaurantOrder WHERE client_uid = ? OR order_id = ? LIMIT 1")
        // The uid must go to slot 1 and the id to slot 2, matching the placeholder order in the
        // SQL.
        query.bindString(1, orderClientUid)
        val cancellationSignal = RoomQueryBindings.bindLongWithSignal(query, 2, orderId)
        // Selector 1 maps a single row to a nullable order, while selector 0 below maps a list.
        val callable = RestaurantOrderQueryCallable(this, query, 1)
        return RoomCoroutines.query(database, false, cancellationSignal, callable)
    }

    /**
     * Uses the same client_uid column as the lookup above, but returns every matching row instead
     * of at most one.
     */
    override suspend fun getOrdersByClientUid(orderClientUid: String): List<RestaurantOrder?> {
        val query = RoomQueryPool.acquire(1, "SELECT * FROM RestaurantOrder WHERE client_uid = ?")
        val cancellationSignal = RoomQueryBindings.bindStringWithSignal(query, 1, orderClientUid)
        val callable = RestaurantOrderQueryCallable(this, query, 0)
        return RoomCoroutines.query(database, false, cancellationSignal, callable)
    }

    override suspend fun deleteOrder(orderClientUid: String) {
            // Only the uid is passed, and selector 3 tells the callable to delete by it inside a
            // transaction.
            RoomCoroutines.transaction(database, DaoWriteCallable(3, this, orderClientUid))
    }

    override suspend fun insertOrder(mEntity: RestaurantOrder) {
            // Selector 4 writes the whole entity, and the transaction wraps that single write.
            RoomCoroutines.transaction(database, DaoWriteCallable(4, this, mEntity))
        }

    companion object {
        /**
         * Shared across instances through the companion object, with a page size of 25.
         */
        val PAGING_CONFIG = QueryPagingConfig(25, 0)
    }

}
