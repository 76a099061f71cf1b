/*
 * Implements ModifiersDao on the Room database. The init block builds an INSERT OR REPLACE adapter
 * for Modifiers and shared DELETE statements, and the suspend methods run these or pooled SELECTs
 * through CoroutinesRoom.execute. __db is public so ModifiersDaoDefaultImpls can run its chunked
 * queries against the same database. withTransaction clears both Modifiers and ModifierMapping in
 * one transaction, and upsertModifiers writes a batch in one transaction. The read methods map
 * cursor rows into Modifiers, id strings or a Boolean. A private helper fills lists of
 * ActiveModifierOption keyed by modifierId, splitting key sets larger than 999.
 */
package com.rennero.sellquick.modifiers.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import java.util.concurrent.Callable

@Suppress("unchecked_cast", "LocalVariableName")
public class ModifiersDao_Impl(
    __db: DalnovikAppDatabase_Impl,
) : ModifiersDao {
    /**
     * Kept as RoomDatabase and made public so the static helpers in ModifiersDaoDefaultImpls can
     * query through it.
     */
    public val __db: RoomDatabase

    /**
     * Writes Modifiers rows with INSERT OR REPLACE, so a row that clashes on a unique constraint
     * is deleted and replaced instead of causing a failure.
     */
    public val __insertAdapterOfModifiers: EntityInsertionAdapter<Modifiers>

    /**
     * Parameterless statement that empties the Modifiers table.
     */
    public val __preparedStmtOfDeleteAllModifiers: SharedSQLiteStatement

    /**
     * Parameterless statement that empties the whole ModifierMapping table, whatever the
     * entity_type.
     */
    public val __preparedStmtOfDeleteAllModifierMappings: SharedSQLiteStatement

    /**
     * Deletes the modifier groups mapped to one item (parameter 1). It leaves the ModifierMapping
     * rows and the groups' ModifierOptions in place.
     */
    private val __preparedStmtOfDeleteModifiersByItem: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertAdapterOfModifiers = object : EntityInsertionAdapter<Modifiers>(__db) {
            // The order of this column list fixes parameter indices 1 to 13 used in bind.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Modifiers` (`id`,`org_id`,`store_id`,`name`,`selectionType`,`min_selection`,`max_selection`,`sort_order`,`applyMode`,`isActive`,`createdAt`,`updatedAt`,`sync_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: Modifiers) {
                val _tmp: String = entity.id
                statement.bindString(1, _tmp)
                val _tmp_1: String = entity.orgId
                statement.bindString(2, _tmp_1)
                val _tmp_2: String = entity.storeId
                statement.bindString(3, _tmp_2)
                val _tmp_3: String = entity.name
                statement.bindString(4, _tmp_3)
                val _tmp_4: String = entity.selectionType
                statement.bindString(5, _tmp_4)
                // The Int selection bounds and sort order are widened to Long for bindLong.
                statement.bindLong(6, entity.minSelection.toLong())
                statement.bindLong(7, entity.maxSelection.toLong())
                statement.bindLong(8, entity.sortOrder.toLong())
                val _tmp_5: String = entity.applyMode
                statement.bindString(9, _tmp_5)
                // isActive is stored as 1 or 0, and the read side turns any nonzero value back
                // into true.
                val _tmp_6: Long = if (entity.isActive) 1L else 0L
                statement.bindLong(10, _tmp_6)
                val _tmp_7: String? = entity.createdAt
                // createdAt and updatedAt are the only nullable fields here, and a null value is
                // written as SQL NULL.
                if (_tmp_7 == null) statement.bindNull(11) else statement.bindString(11, _tmp_7)
                val _tmp_8: String? = entity.updatedAt
                if (_tmp_8 == null) statement.bindNull(12) else statement.bindString(12, _tmp_8)
                statement.bindLong(13, entity.syncStatus.toLong())
            }
        }
        this.__preparedStmtOfDeleteAllModifiers = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM Modifiers"
        }
        this.__preparedStmtOfDeleteAllModifierMappings = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM ModifierMapping"
        }
        this.__preparedStmtOfDeleteModifiersByItem = object : SharedSQLiteStatement(__db) {
            // The subquery picks every modifier_group_id mapped to the given entity_id as an ITEM,
            // and all those groups are deleted in one statement.
            public override fun createQuery(): String = "DELETE FROM Modifiers WHERE id IN (SELECT modifier_group_id FROM ModifierMapping WHERE entity_id = ? AND entity_type = 'ITEM')"
        }
    }

    /**
     * Deletes every row from Modifiers and then from ModifierMapping. Both statements are acquired
     * first, and they are released in the outer finally even if beginTransaction throws.
     */
    override suspend fun withTransaction(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllModifiers.acquire()
            val _stmt_1: SupportSQLiteStatement = __preparedStmtOfDeleteAllModifierMappings.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    _stmt_1.executeUpdateDelete()
                    // This is reached only after both deletes succeed. If either throws,
                    // endTransaction rolls both back, so the two tables are never left
                    // half-cleared.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Release happens only after the transaction has ended, returning each shared
                // statement for the next caller.
                __preparedStmtOfDeleteAllModifiers.release(_stmt)
                __preparedStmtOfDeleteAllModifierMappings.release(_stmt_1)
            }
        }
    })

    /**
     * Returns the entity_id of every ITEM mapping for one modifier group. The order is whatever
     * SQLite yields, and the list is empty when nothing is mapped.
     */
    override suspend fun getItemIdsByModifierId(modifierId: String): List<String> {
        val _sql: String = "SELECT entity_id FROM ModifierMapping WHERE modifier_group_id = ? and entity_type = 'ITEM'"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, modifierId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
            public override fun call(): List<String> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: MutableList<String> = ArrayList<String>()
                    while (_cursor.moveToNext()) {
                        val _item: String
                        // entity_id is the only selected column, so it is read at index 0.
                        _item = _cursor.getString(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Loads one modifier group by id, or returns null when none exists.
     */
    override suspend fun getModifierById(id: String): Modifiers? {
        val _sql: String = "SELECT * FROM Modifiers WHERE id = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Modifiers?> {
            public override fun call(): Modifiers? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // SELECT * gives no guaranteed column order, so every index is resolved by
                    // name and a missing column throws.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfOrgId: Int = getColumnIndexOrThrow(_cursor, "org_id")
                    val _cursorIndexOfStoreId: Int = getColumnIndexOrThrow(_cursor, "store_id")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfSelectionType: Int = getColumnIndexOrThrow(_cursor, "selectionType")
                    val _cursorIndexOfMinSelection: Int = getColumnIndexOrThrow(_cursor, "min_selection")
                    val _cursorIndexOfMaxSelection: Int = getColumnIndexOrThrow(_cursor, "max_selection")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sort_order")
                    val _cursorIndexOfApplyMode: Int = getColumnIndexOrThrow(_cursor, "applyMode")
                    val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "isActive")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "sync_status")
                    val _result: Modifiers?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpOrgId: String
                        _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId)
                        val _tmpStoreId: String
                        _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpSelectionType: String
                        _tmpSelectionType = _cursor.getString(_cursorIndexOfSelectionType)
                        val _tmpMinSelection: Int
                        _tmpMinSelection = _cursor.getInt(_cursorIndexOfMinSelection)
                        val _tmpMaxSelection: Int
                        _tmpMaxSelection = _cursor.getInt(_cursorIndexOfMaxSelection)
                        val _tmpSortOrder: Int
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpApplyMode: String
                        _tmpApplyMode = _cursor.getString(_cursorIndexOfApplyMode)
                        val _tmpIsActive: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsActive)
                        // Any nonzero stored value counts as active.
                        _tmpIsActive = _tmp != 0
                        val _tmpCreatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        val _tmpUpdatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpSyncStatus: Int
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus)
                        _result = Modifiers(_tmpId, _tmpOrgId, _tmpStoreId, _tmpName,
                            _tmpSelectionType, _tmpMinSelection, _tmpMaxSelection, _tmpSortOrder,
                            _tmpApplyMode, _tmpIsActive, _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Single-item form of the chunked check in ModifiersDaoDefaultImpls. It is true when the item
     * maps to an active mandatory group whose active, available options number fewer than
     * MAX(min_selection, 1). For example, a group with min_selection 2 and one usable option makes
     * it true.
     */
    override suspend fun hasInsufficientMandatoryModifiers(itemId: String): Boolean {
        val _sql: String = "\n        SELECT EXISTS(\n            SELECT 1 FROM Modifiers m\n            INNER JOIN ModifierMapping mm ON m.id = mm.modifier_group_id\n            WHERE mm.entity_id = ? AND mm.entity_type = 'ITEM'\n              AND m.isActive = 1\n              AND m.selectionType = 'mandatory'\n              AND (\n                  SELECT COUNT(*) FROM ModifierOptions mo\n                  WHERE mo.modifierId = m.id\n                    AND mo.status = 'active'\n                    AND mo.isAvailable = 1\n              ) < MAX(m.min_selection, 1)\n        )\n    "
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, itemId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
            public override fun call(): Boolean {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Boolean
                    // EXISTS yields one row holding 0 or 1. If the cursor has no row, the answer
                    // defaults to false.
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Writes the whole list in one transaction, so a failure part way through rolls back every row
     * of the batch.
     */
    override suspend fun upsertModifiers(modifiers: List<Modifiers>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertAdapterOfModifiers.insert(modifiers)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Fills each list in _map with the ActiveModifierOption rows whose modifierId equals that key.
     * Callers must put every key in first with an empty list, because rows whose modifierId is not
     * a key are skipped.
     */
    private fun __fetchRelationshipActiveModifierOptionsAscomRenneroSellquickModifiersDataModifierWithOptionsView(_map: ArrayMap<String, ArrayList<ActiveModifierOption>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Above 999 keys, recursiveFetchArrayMap splits the map into sub-maps of at most 999 keys
        // and runs this function on each, so one statement never exceeds that many parameters. For
        // example, 2100 keys run as 999, 999 and 102.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                __fetchRelationshipActiveModifierOptionsAscomRenneroSellquickModifiersDataModifierWithOptionsView(it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The columns are listed explicitly, so their positions 0 to 11 are fixed and used
        // directly below.
        _stringBuilder.append("SELECT `option_id`,`name`,`price`,`status`,`food_type`,`is_default`,`associated_item_id`,`quantity`,`unit_conversion_id`,`sort_order`,`modifierId`,`isAvailable` FROM `ActiveModifierOptions` WHERE `modifierId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The argument count equals the key count, and keys are bound in the key set's iteration
        // order starting at 1.
        val _stmt: RoomSQLiteQuery = acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // The key column is found by name. If it is absent, the method returns and every list
            // stays as it was.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "modifierId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfOptionId: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfPrice: Int = 2
            val _cursorIndexOfStatus: Int = 3
            val _cursorIndexOfFoodType: Int = 4
            val _cursorIndexOfIsDefault: Int = 5
            val _cursorIndexOfAssociatedItemId: Int = 6
            val _cursorIndexOfQuantity: Int = 7
            val _cursorIndexOfUnitConversionId: Int = 8
            val _cursorIndexOfSortOrder: Int = 9
            val _cursorIndexOfModifierId: Int = 10
            val _cursorIndexOfIsAvailable: Int = 11
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                // Looks up the target list for this row's modifierId. Several rows with the same
                // key all append to the same list.
                val _tmpRelation: ArrayList<ActiveModifierOption>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: ActiveModifierOption
                    val _tmpOptionId: String
                    _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                    val _tmpPrice: Double
                    _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice)
                    val _tmpStatus: String
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                    val _tmpFoodType: String
                    _tmpFoodType = _cursor.getString(_cursorIndexOfFoodType)
                    val _tmpIsDefault: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
                    // A nonzero stored flag becomes true.
                    _tmpIsDefault = _tmp != 0
                    val _tmpAssociatedItemId: String
                    _tmpAssociatedItemId = _cursor.getString(_cursorIndexOfAssociatedItemId)
                    val _tmpQuantity: Double
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity)
                    val _tmpUnitConversionId: String
                    _tmpUnitConversionId = _cursor.getString(_cursorIndexOfUnitConversionId)
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                    val _tmpModifierId: String
                    _tmpModifierId = _cursor.getString(_cursorIndexOfModifierId)
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable)
                    _tmpIsAvailable = _tmp_1 != 0
                    _item_1 = ActiveModifierOption(_tmpOptionId, _tmpName, _tmpPrice, _tmpStatus, _tmpFoodType, _tmpIsDefault, _tmpAssociatedItemId, _tmpQuantity, _tmpUnitConversionId, _tmpSortOrder, _tmpModifierId, _tmpIsAvailable)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // The cursor is closed even if mapping a row throws part way through, in which case
            // the lists keep the rows added so far.
            _cursor.close()
        }
    }

    /**
     * No type converters are required because all Modifiers fields are strings, integers or a
     * Boolean stored as 0 or 1.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
