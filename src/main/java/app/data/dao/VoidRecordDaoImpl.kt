/*
 * Loads void records for many orders at once and stores new ones. The read builds an IN clause at
 * run time with one placeholder per order uid, binds each uid in turn, and runs a
 * VoidRecordQueryCallable through RoomCoroutines. Inserts hand the list to a callable inside a
 * transaction.
 */
package app.data.dao

import android.os.CancellationSignal
import androidx.lifecycle.RoomQueryPool
import androidx.recyclerview.widget.RoomQueryBindings
import androidx.room.RoomCoroutines
import androidx.room.RoomDatabase
import androidx.work.impl.model.UpsertionAdapter
import builders.SqlBuilder
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import com.rennero.sellquick.kitchen.data.VoidPagingConfig
import com.rennero.sellquick.product.data.dao.ProductDeleteAdapter
import com.rennero.sellquick.product.data.dao.ProductInsertAdapter

/**
 * Room DAO implementation for the void_record table.
 */
class VoidRecordDaoImpl(
    __db: DalnovikAppDatabase_Impl,
) : VoidRecordDao {

    val database: RoomDatabase = __db
    val voidRecordUpsertAdapter = UpsertionAdapter(
        ProductInsertAdapter(__db, 22),
        ProductDeleteAdapter(__db, 22),
    )

    override suspend fun getVoidRecordsByOrderClientUids(
        orderClientUids: List<String>,
    ): List<VoidRecordEntity> {
        // The SQL is built at run time because the number of placeholders depends on the size of
        // the list.
        val builder = SqlBuilder.start("SELECT * FROM void_record WHERE order_client_uid IN (")
        // Appends one placeholder per uid plus the closing parenthesis and returns the argument count.
        val argCount = RoomQueryBindings.appendPlaceholders(orderClientUids, builder, ")")
        val sql = builder.toString()
        // The pooled statement must be acquired with exactly argCount arguments. For example,
        // ["a","b"] gives "IN (?,?)" and a count of 2.
        val query = RoomQueryPool.acquire(argCount, sql)
        var index = 1
        // SQLite binding starts at index 1, so "a" goes to slot 1 and "b" to slot 2. An empty list
        // binds nothing.
        for (orderClientUid in orderClientUids) {
            query.bindString(index, orderClientUid)
            index++
        }
        // A new signal not tied to any argument, unlike the other DAOs, because the binds here are
        // made one by one above.
        val cancellationSignal = CancellationSignal()
        val callable = VoidRecordQueryCallable(this, query, 0)
        return RoomCoroutines.query(database, false, cancellationSignal, callable)
    }

    override suspend fun insertVoidRecords(voidRecords: List<VoidRecordEntity?>) {
            // The whole list goes to the callable as it is, nulls included, and all of its writes
            // share one transaction.
            RoomCoroutines.transaction(database, VoidRecordInsertCallable(this, voidRecords))
    }

    companion object {
        /**
         * Kept in the companion object, so all instances share one page size of 25.
         */
        val VOID_PAGING_CONFIG = VoidPagingConfig(25, 0)
    }

}
