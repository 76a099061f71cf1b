package com.rennero.sellquick.product.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl

/** Room DAO over the Product table. */
@Suppress("LocalVariableName")
public class ProductDaoImpl(
    __db: DalnovikAppDatabase_Impl,
) : ProductDao {
    public val __db: RoomDatabase = __db

    override suspend fun findItemNameById(itemId: String): String? =
        firstString(acquire("SELECT name FROM Product WHERE id = ?", 1).apply { bindString(1, itemId) })

    override suspend fun findModifierNameById(optionId: String): String? =
        firstString(acquire("SELECT name FROM ModifierOptions WHERE option_id = ?", 1).apply { bindString(1, optionId) })

    /** Column 0 of the first row, or null. */
    private suspend fun firstString(_statement: RoomSQLiteQuery): String? =
        CoroutinesRoom.execute(__db, false, CancellationSignal(), RawQueryCallable(this, _statement, 0) as java.util.concurrent.Callable<String?>)
}
