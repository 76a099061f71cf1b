/*
 * Implements ModifierOptionsDao on the app's Room database. The init block builds an INSERT OR
 * REPLACE adapter and three shared write statements once, bound to the same database.
 * upsertOptions writes a list through that adapter, and getModifierOptionById reads one row
 * through a pooled query. Each suspend method passes its work as a Callable to
 * CoroutinesRoom.execute: writes pass true for a transactional context, and reads pass a
 * CancellationSignal. The insert column list, the bind indices and the cursor reads must stay in
 * step with the twelve-argument ModifierOptions constructor.
 */
package com.rennero.sellquick.modifiers.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import com.rennero.sellquick.modifiers.domain.model.ModifierOptions
import java.util.concurrent.Callable

@Suppress("unchecked_cast", "LocalVariableName")
public class ModifierOptionsDao_Impl(
    __db: DalnovikAppDatabase_Impl,
) : ModifierOptionsDao {
    /**
     * Kept as the base RoomDatabase type. It is the single database that the adapter, the shared
     * statements and every query in this class run against.
     */
    public val __db: RoomDatabase

    /**
     * On a unique-constraint conflict, INSERT OR REPLACE deletes the clashing row and inserts the
     * new one. Upserting a changed option therefore overwrites it instead of failing.
     */
    public val __insertAdapterOfModifierOptions: EntityInsertionAdapter<ModifierOptions>

    /**
     * Holds one compiled DELETE that is reused across calls. A caller must acquire it, bind
     * parameter 1 to a modifierId, execute it and release it again.
     */
    private val __preparedStmtOfDeleteOptionsByModifier: SharedSQLiteStatement

    /**
     * Reusable statement with no parameters that removes every row of ModifierOptions.
     */
    private val __preparedStmtOfDeleteAllOptions: SharedSQLiteStatement

    /**
     * Reusable UPDATE. Parameter 1 is the availability flag and parameter 2 the option_id, so
     * binding them the other way round would match no row or the wrong one.
     */
    private val __preparedStmtOfUpdateOptionAvailability: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertAdapterOfModifierOptions = object : EntityInsertionAdapter<ModifierOptions>(__db) {
            // The order of this column list fixes parameter indices 1 to 12, and bind below must
            // use exactly that order.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ModifierOptions` (`option_id`,`name`,`price`,`status`,`food_type`,`is_default`,`associated_item_id`,`quantity`,`unit_conversion_id`,`sort_order`,`modifierId`,`isAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Called once per entity on the adapter's shared statement. Every value is written
            // positionally, so adding a column means updating the SQL, the indices and the readers
            // together.
            protected override fun bind(statement: SupportSQLiteStatement, entity: ModifierOptions) {
                val _tmp: String = entity.id
                statement.bindString(1, _tmp)
                val _tmp_1: String = entity.name
                statement.bindString(2, _tmp_1)
                val _tmp_2: Double = entity.price
                statement.bindDouble(3, _tmp_2)
                val _tmp_3: String = entity.status
                statement.bindString(4, _tmp_3)
                val _tmp_4: String = entity.foodType
                statement.bindString(5, _tmp_4)
                // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers treat
                // any nonzero value as true.
                val _tmp_5: Long = if (entity.isDefault) 1L else 0L
                statement.bindLong(6, _tmp_5)
                val _tmp_6: String = entity.associatedItemId
                statement.bindString(7, _tmp_6)
                val _tmp_7: Double = entity.quantity
                statement.bindDouble(8, _tmp_7)
                val _tmp_8: String = entity.unitConversionId
                statement.bindString(9, _tmp_8)
                // bindLong is the integer binder, so the Int sort order is widened to Long with no
                // loss.
                statement.bindLong(10, entity.sortOrder.toLong())
                statement.bindString(11, entity.modifierId)
                val _tmp_9: Long = if (entity.isAvailable) 1L else 0L
                statement.bindLong(12, _tmp_9)
            }
        }
        this.__preparedStmtOfDeleteOptionsByModifier = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM ModifierOptions WHERE modifierId = ?"
        }
        this.__preparedStmtOfDeleteAllOptions = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM ModifierOptions"
        }
        this.__preparedStmtOfUpdateOptionAvailability = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "UPDATE ModifierOptions SET isAvailable = ? WHERE option_id = ?"
        }
    }

    /**
     * Runs every insert inside one transaction, so either the whole list is written or none of it
     * is. An empty list opens and commits a transaction that writes nothing.
     */
    override suspend fun upsertOptions(options: List<ModifierOptions>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertAdapterOfModifierOptions.insert(options)
                // This is reached only if every insert succeeded. If insert throws, the step is
                // skipped and endTransaction in finally rolls the whole batch back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Looks up one option by option_id and returns null when no row matches.
     */
    override suspend fun getModifierOptionById(optionId: String): ModifierOptions? {
        val _sql: String = "SELECT * FROM ModifierOptions WHERE option_id = ?"
        // Takes a pooled query object sized for one argument. It is handed back with release in
        // the finally block below.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, optionId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ModifierOptions?> {
            public override fun call(): ModifierOptions? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are resolved by name because SELECT * gives no fixed order. A
                    // missing column throws here instead of reading the wrong field.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "option_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _columnIndexOfFoodType: Int = getColumnIndexOrThrow(_cursor, "food_type")
                    val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
                    val _columnIndexOfAssociatedItemId: Int =
                            getColumnIndexOrThrow(_cursor, "associated_item_id")
                    val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
                    val _columnIndexOfUnitConversionId: Int =
                            getColumnIndexOrThrow(_cursor, "unit_conversion_id")
                    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sort_order")
                    val _columnIndexOfModifierId: Int = getColumnIndexOrThrow(_cursor, "modifierId")
                    val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_cursor, "isAvailable")
                    val _result: ModifierOptions?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpPrice: Double
                        _tmpPrice = _cursor.getDouble(_columnIndexOfPrice)
                        val _tmpStatus: String
                        _tmpStatus = _cursor.getString(_columnIndexOfStatus)
                        val _tmpFoodType: String
                        _tmpFoodType = _cursor.getString(_columnIndexOfFoodType)
                        val _tmpIsDefault: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsDefault)
                        // The stored integer becomes a Boolean: for example 1 gives true and 0
                        // gives false.
                        _tmpIsDefault = _tmp != 0
                        val _tmpAssociatedItemId: String
                        _tmpAssociatedItemId = _cursor.getString(_columnIndexOfAssociatedItemId)
                        val _tmpQuantity: Double
                        _tmpQuantity = _cursor.getDouble(_columnIndexOfQuantity)
                        val _tmpUnitConversionId: String
                        _tmpUnitConversionId = _cursor.getString(_columnIndexOfUnitConversionId)
                        val _tmpSortOrder: Int
                        _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                        val _tmpModifierId: String
                        _tmpModifierId = _cursor.getString(_columnIndexOfModifierId)
                        val _tmpIsAvailable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsAvailable)
                        _tmpIsAvailable = _tmp_1 != 0
                        _result = ModifierOptions(_tmpId, _tmpName, _tmpPrice, _tmpStatus,
                            _tmpFoodType, _tmpIsDefault, _tmpAssociatedItemId, _tmpQuantity,
                            _tmpUnitConversionId, _tmpSortOrder, _tmpModifierId, _tmpIsAvailable)
                    } else {
                        // An empty cursor means no option has this id, so the method returns null.
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed and the query returned to the pool even when mapping
                    // throws, and _statement must not be touched after release.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * No type converters are listed because every ModifierOptions field maps to a plain SQLite
     * string, real or integer.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
