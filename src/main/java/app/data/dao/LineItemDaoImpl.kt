/*
 * Room access for line items keyed by order and by line-item client uid. Both reads follow the
 * same path: they take a pooled statement, bind one string with a cancellation signal, and run a
 * LineItemQueryCallable. The selector passed to that callable picks how rows are mapped. Writes go
 * through DaoWriteCallable inside a transaction. The converter fields are created before the
 * adapters so that the adapters, which receive this DAO, can reach them.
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
import com.rennero.sellquick.kit.presentation.ListPagingConfig
import com.rennero.sellquick.registerPreference.data.dao.RoomInsertAdapter
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMasterConverters
import com.rennero.sellquick.restaurant.order_posting.domain.model.LineItemNestedConverters

/**
 * Room DAO implementation for the line_item table.
 */
class LineItemDaoImpl(
    __db: DalnovikAppDatabase_Impl,
) : LineItemDao {

    /**
     * Converts nested line-item values to and from their stored column form when rows are read or
     * written.
     */
    val lineItemConverters = LineItemNestedConverters()
    val menuMasterConverters = MenuMasterConverters()
    val database: RoomDatabase = __db
    val lineItemInsertAdapter = RoomInsertAdapter(__db, 20)
    val lineItemDeleteAdapter = RoomInsertAdapter(__db, 21)
    val lineItemUpdateAdapter = RoomInsertAdapter(__db, 22)
    val lineItemSaveAdapter = RoomInsertAdapter(__db, 23)
    val lineItemResetAdapter = RoomInsertAdapter(__db, 24)
    /**
     * Receives this DAO along with the database, so its insert and update halves can use the
     * converter fields above.
     */
    val lineItemUpsertAdapter = UpsertionAdapter(
        ConverterInsertAdapter(__db, this, 11),
        ConverterUpdateAdapter(__db, this, 3),
    )

    override suspend fun getLineItemsByOrderClientUid(orderClientUid: String): List<LineItemEntity> {
        // Returns every line item of one order, in no guaranteed order, because the query has no
        // ORDER BY.
        val query = RoomQueryPool.acquire(1, "SELECT * FROM line_item WHERE order_client_uid = ?")
        val cancellationSignal = RoomQueryBindings.bindStringWithSignal(query, 1, orderClientUid)
        val callable = LineItemQueryCallable(this, query, 0)
        return RoomCoroutines.query(database, false, cancellationSignal, callable)
    }

    override suspend fun getLineItemIds(lineItemClientUid: String): List<LineItemIdsTable> {
        // Selects only the line_item_id column. Each result row carries just the ids for the given
        // line-item uid, and a uid that is not found gives an empty list.
        val query = RoomQueryPool.acquire(1, "SELECT line_item_id FROM line_item WHERE line_item_client_uid = ?")
        val cancellationSignal = RoomQueryBindings.bindStringWithSignal(query, 1, lineItemClientUid)
        // Uses selector 2 instead of 0 because the rows hold only the id column, not whole
        // entities.
        val callable = LineItemQueryCallable(this, query, 2)
        return RoomCoroutines.query(database, false, cancellationSignal, callable)
    }

    override suspend fun saveLineItems(mItems: List<LineItemEntity?>) {
        // The selector 2 picks which write DaoWriteCallable performs, and the whole list is saved
        // in one transaction.
        RoomCoroutines.transaction(database, DaoWriteCallable(2, this, mItems))
    }

    companion object {
        /**
         * Shared by all instances through the companion object, with a page size of 25.
         */
        val PAGING_CONFIG = ListPagingConfig(25, 0)
    }

}
