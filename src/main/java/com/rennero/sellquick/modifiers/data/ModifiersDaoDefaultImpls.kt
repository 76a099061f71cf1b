/*
 * Runs three id-list queries for ModifiersDao_Impl as static suspend helpers, each taking the DAO
 * and querying through its public __db. Each helper splits the incoming ids into chunks and builds
 * an IN (...) clause with one placeholder per id. It then binds the chunk in order, runs the query
 * through CoroutinesRoom.execute with a CancellationSignal, and appends the chunk's rows to one
 * combined list. Results are concatenated in chunk order. Only getModifierOptionsByItemId removes
 * duplicates across chunks afterwards. An empty input returns an empty list straight away without
 * touching the database.
 */
package com.rennero.sellquick.modifiers.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.rennero.sellquick.modifiers.domain.model.ModifierOptions
import java.util.concurrent.Callable

// The id lists are queried in batches of 998 to stay under SQLite's bind-parameter limit.
public object ModifiersDaoDefaultImpls {
    @JvmStatic
    public suspend fun getModifierOptionIdsByAssociatedItemIds(dao: ModifiersDao_Impl, itemIds: ArrayList<String>): List<String> {
        if (itemIds.isEmpty()) return emptyList()
        val result: ArrayList<String> = ArrayList<String>()
        // chunked puts the remainder in the last chunk, so every id is queried exactly once per
        // occurrence in the input.
        for (batch in itemIds.chunked(998)) {
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("SELECT option_id FROM ModifierOptions WHERE associated_item_id IN (")
            var _argIndex: Int = 1
            // Writes one comma-separated placeholder per id, so a chunk of 3 produces "?,?,?".
            appendPlaceholders(_stringBuilder, batch.size)
            // 'active' is a literal compared with SQLite's default case-sensitive collation, so a
            // status of "Active" would not match.
            _stringBuilder.append(") AND status = 'active'")
            val _sql: String = _stringBuilder.toString()
            // The argument count must equal the number of placeholders. _argIndex starts at 1
            // because SQLite parameters are 1-based.
            val _statement: RoomSQLiteQuery = acquire(_sql, (0 + batch.size))
            for (_item in batch) {
                _statement.bindString(_argIndex, _item)
                _argIndex++
            }
            val _cancellationSignal: CancellationSignal = CancellationSignal()
            // Each chunk is a separate read with no transaction spanning the chunks. Writes that
            // land between two chunk queries can leave the combined result mixing states.
            val _batchResult: List<String> = CoroutinesRoom.execute(dao.__db, false, _cancellationSignal, object : Callable<List<String>> {
                public override fun call(): List<String> {
                    val _cursor: Cursor = query(dao.__db, _statement, false, null)
                    try {
                        val _result: MutableList<String> = ArrayList<String>()
                        while (_cursor.moveToNext()) {
                            val _item_1: String
                            // option_id is the only selected column, so it is read by position 0.
                            _item_1 = _cursor.getString(0)
                            _result.add(_item_1)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // Each chunk acquires its own query object, so each one is released right
                        // after its own cursor.
                        _statement.release()
                    }
                }
            })
            result.addAll(_batchResult)
        }
        return result
    }

    @JvmStatic
    public suspend fun getItemIdsWithInsufficientMandatoryModifiers(dao: ModifiersDao_Impl, itemIds: ArrayList<String>): List<String> {
        if (itemIds.isEmpty()) return emptyList()
        val result: ArrayList<String> = ArrayList<String>()
        for (batch in itemIds.chunked(998)) {
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("\n")
            // DISTINCT reports an item once per chunk even if several of its groups fall short.
            _stringBuilder.append("        SELECT DISTINCT mm.entity_id FROM ModifierMapping mm\n")
            _stringBuilder.append("        INNER JOIN Modifiers m ON m.id = mm.modifier_group_id\n")
            _stringBuilder.append("        WHERE mm.entity_id IN (")
            var _argIndex: Int = 1
            appendPlaceholders(_stringBuilder, batch.size)
            // Only the IN list uses parameters, and 'ITEM' is a literal, so the query takes
            // exactly batch.size arguments.
            _stringBuilder.append(") AND mm.entity_type = 'ITEM'")
            _stringBuilder.append("\n")
            _stringBuilder.append("          AND m.isActive = 1")
            _stringBuilder.append("\n")
            _stringBuilder.append("          AND m.selectionType = 'mandatory'")
            _stringBuilder.append("\n")
            _stringBuilder.append("          AND (")
            _stringBuilder.append("\n")
            // This correlated subquery runs per joined group and counts only the options of that
            // group that are both active and available.
            _stringBuilder.append("              SELECT COUNT(*) FROM ModifierOptions mo")
            _stringBuilder.append("\n")
            _stringBuilder.append("              WHERE mo.modifierId = m.id")
            _stringBuilder.append("\n")
            _stringBuilder.append("                AND mo.status = 'active'")
            _stringBuilder.append("\n")
            _stringBuilder.append("                AND mo.isAvailable = 1")
            _stringBuilder.append("\n")
            // MAX with two arguments is SQLite's scalar maximum, not the aggregate. It raises a
            // min_selection of 0 or below to 1, so a mandatory group always needs at least one
            // usable option.
            _stringBuilder.append("          ) < MAX(m.min_selection, 1)")
            _stringBuilder.append("\n")
            _stringBuilder.append("    ")
            val _sql: String = _stringBuilder.toString()
            val _statement: RoomSQLiteQuery = acquire(_sql, (0 + batch.size))
            for (_item in batch) {
                _statement.bindString(_argIndex, _item)
                _argIndex++
            }
            val _cancellationSignal: CancellationSignal = CancellationSignal()
            val _batchResult: List<String> = CoroutinesRoom.execute(dao.__db, false, _cancellationSignal, object : Callable<List<String>> {
                public override fun call(): List<String> {
                    val _cursor: Cursor = query(dao.__db, _statement, false, null)
                    try {
                        val _result: MutableList<String> = ArrayList<String>()
                        while (_cursor.moveToNext()) {
                            val _item_1: String
                            _item_1 = _cursor.getString(0)
                            _result.add(_item_1)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
            result.addAll(_batchResult)
        }
        return result
    }

    @JvmStatic
    public suspend fun getModifierOptionsByItemId(dao: ModifiersDao_Impl, itemIds: List<String>): List<ModifierOptions> {
        if (itemIds.isEmpty()) return emptyList()
        val result: ArrayList<ModifierOptions> = ArrayList<ModifierOptions>()
        for (batch in itemIds.chunked(998)) {
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("\n")
            // DISTINCT collapses an option reached through several items in the same chunk. It
            // cannot see rows from other chunks.
            _stringBuilder.append("        SELECT DISTINCT mo.* FROM ModifierOptions mo\n")
            _stringBuilder.append("        INNER JOIN ModifierMapping mm ON mo.modifierId = mm.modifier_group_id\n")
            _stringBuilder.append("        WHERE mm.entity_id IN (")
            var _argIndex: Int = 1
            appendPlaceholders(_stringBuilder, batch.size)
            _stringBuilder.append(")")
            _stringBuilder.append("\n")
            _stringBuilder.append("          AND mm.entity_type = 'ITEM'")
            _stringBuilder.append("\n")
            _stringBuilder.append("          AND mo.status = 'active'")
            _stringBuilder.append("\n")
            _stringBuilder.append("    ")
            val _sql: String = _stringBuilder.toString()
            val _statement: RoomSQLiteQuery = acquire(_sql, (0 + batch.size))
            for (_item in batch) {
                _statement.bindString(_argIndex, _item)
                _argIndex++
            }
            val _cancellationSignal: CancellationSignal = CancellationSignal()
            val _batchResult: List<ModifierOptions> = CoroutinesRoom.execute(dao.__db, false, _cancellationSignal, object : Callable<List<ModifierOptions>> {
                public override fun call(): List<ModifierOptions> {
                    val _cursor: Cursor = query(dao.__db, _statement, false, null)
                    try {
                        // With mo.* the column order follows the table, so each index is looked up
                        // by name, and a missing column throws.
                        val _cursorIndexOfOptionId: Int = getColumnIndexOrThrow(_cursor, "option_id")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfFoodType: Int = getColumnIndexOrThrow(_cursor, "food_type")
                        val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
                        val _cursorIndexOfAssociatedItemId: Int = getColumnIndexOrThrow(_cursor,
                                "associated_item_id")
                        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
                        val _cursorIndexOfUnitConversionId: Int = getColumnIndexOrThrow(_cursor,
                                "unit_conversion_id")
                        val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sort_order")
                        val _cursorIndexOfModifierId: Int = getColumnIndexOrThrow(_cursor, "modifierId")
                        val _cursorIndexOfIsAvailable: Int = getColumnIndexOrThrow(_cursor, "isAvailable")
                        val _result: MutableList<ModifierOptions> = ArrayList<ModifierOptions>()
                        while (_cursor.moveToNext()) {
                            val _item_1: ModifierOptions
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
                            // A nonzero stored value becomes true.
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
                            _item_1 = ModifierOptions(_tmpOptionId, _tmpName, _tmpPrice, _tmpStatus,
                                _tmpFoodType, _tmpIsDefault, _tmpAssociatedItemId, _tmpQuantity,
                                _tmpUnitConversionId, _tmpSortOrder, _tmpModifierId, _tmpIsAvailable)
                            _result.add(_item_1)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
            result.addAll(_batchResult)
        }
        // Removes options repeated across chunks by id and keeps the first occurrence. An option
        // whose group is mapped to items in chunk 1 and chunk 2 is returned once.
        return result.distinctBy { it.id }
    }
}
