package com.rennero.sellquick.product.data.repository

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders

import com.rennero.sellquick.kit.domain.model.KitAvailability
import com.rennero.sellquick.product.data.dao.ProductDaoImpl
import com.rennero.sellquick.product.data.dao.RawQueryCallable

import kotlinx.coroutines.CoroutineScope

/**
 * Counts how many of each kit in [kitIds] can be built from stock, keyed by kit id.
 *
 * A recursive `tree` CTE expands every kit into its leaf components along the composite-item tree; the
 * `path` column stops the descent at a component already on the current path. A kit counts `0` when a
 * leaf has no product row, a non-positive quantity or is itself a kit. Leaves that aren't
 * inventory-tracked, or that allow negative stock while [countNegativeAllowed] is off, don't limit the
 * count; otherwise a leaf allows its stock (less preparation stock and, with [netOfCartHolds], cart holds)
 * divided by the quantity it is needed in, and the kit gets the smallest of these. Kits without mapped
 * items count `0`.
 *
 * Ids are queried in chunks of [CHUNK].
 */
internal class FindAvailableKitsBlock(
    private val kitIds: Collection<Long>,
    private val repository: ProductRepositoryImpl,
    private val netOfCartHolds: Boolean,
    private val countNegativeAllowed: Boolean,
) : suspend (CoroutineScope) -> Map<Long, Double?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Map<Long, Double?> {
        val results = mutableListOf<KitAvailability>()
        // The ids are deduplicated first because each id is bound twice per chunk, plus two flags.
        // With 498 ids that makes 498 × 2 + 2 = 998 arguments, which stays under SQLite's default
        // limit of 999 bound variables.
        for (chunk in kitIds.distinct().chunked(CHUNK)) {
            val dao = repository.dao as ProductDaoImpl
            val builder = StringBuilder()
            // The tree is rooted only at ids that are kits. Each root row starts its path as
            // '|id|'.
            builder.append("\n        WITH RECURSIVE kits(id) AS (\n            SELECT id FROM Product WHERE is_composite_item = 1 AND UPPER(composite_item_type) = 'KIT'\n        ),\n        tree(kit_id, item_id, qty, path) AS (\n            SELECT composite_item_id, item_id, quantity, '|' || composite_item_id || '|' FROM MappedItems\n            WHERE composite_item_id IN (")
            val kitCount = chunk.size
            appendPlaceholders(builder, kitCount)
            builder.append(") AND composite_item_id IN (SELECT id FROM kits)")
            builder.append("\n            UNION ALL")
            builder.append("\n            SELECT t.kit_id, m.item_id, t.qty * m.quantity, t.path || t.item_id || '|'")
            builder.append("\n            FROM tree t JOIN MappedItems m ON m.composite_item_id = t.item_id")
            // Descent continues only into kit components with a positive quantity that are not
            // already on the path. A kit that maps itself, or a cycle, stops here instead of
            // recursing forever.
            builder.append("\n            WHERE t.qty > 0 AND t.item_id IN (SELECT id FROM kits) AND INSTR(t.path, '|' || t.item_id || '|') = 0")
            builder.append("\n        ),")
            builder.append("\n        leaves AS (")
            builder.append("\n            SELECT kit_id, item_id, SUM(qty) AS qty,")
            // SUM adds up a component reached through several branches, for example 2 + 3 = 5 per
            // kit. Any non-positive branch, or a leaf that is a kit, marks the whole pair
            // unusable.
            builder.append("\n                MAX(CASE WHEN qty <= 0 OR (item_id IN (SELECT id FROM kits)) THEN 1 ELSE 0 END) AS unusable")
            builder.append("\n            FROM tree")
            // Leaves are non-kits, non-positive rows, kits without mapped items, and kits repeated
            // on their path.
            builder.append("\n            WHERE item_id NOT IN (SELECT id FROM kits) OR qty <= 0")
            builder.append("\n                OR item_id NOT IN (SELECT composite_item_id FROM MappedItems)")
            builder.append("\n                OR INSTR(path, '|' || item_id || '|') > 0")
            builder.append("\n            GROUP BY kit_id, item_id")
            builder.append("\n        ),")
            builder.append("\n        committed AS (SELECT itemId, SUM(cartStockQuantity) AS quantity FROM CommittedStock GROUP BY itemId)")
            builder.append("\n        SELECT kit_id AS kitId,")
            // A null product_id means the leaf has no Product row.
            builder.append("\n            MIN(CASE WHEN product_id IS NULL OR unusable = 1 THEN 0.0")
            builder.append("\n                WHEN IFNULL(isInventoryTracking, 0) = 0 THEN NULL")
            // Rounds toward negative infinity, so negative counts are kept: -2.5 gives -2 - 1 =
            // -3. 7.9 gives 7.
            builder.append("\n                WHEN ? = 1 THEN CAST(ratio AS INTEGER) - (ratio < CAST(ratio AS INTEGER))")
            // A NULL here is ignored by MIN. A kit whose leaves all yield NULL gets NULL.
            builder.append("\n                WHEN allowNegativeStock = 1 THEN NULL")
            // Clamped at 0 and truncated, so 7.9 gives 7 and -1.2 gives 0.
            builder.append("\n                ELSE MAX(0.0, CAST(ratio AS INTEGER)) END) AS kits")
            builder.append("\n        FROM (")
            builder.append("\n            SELECT l.kit_id, l.unusable, p.id AS product_id, p.isInventoryTracking, p.allowNegativeStock,")
            // The bound value multiplies cart holds by 1 or 0. ROUND to 6 places keeps values like
            // 2.9999999 from truncating to 2. Example: stock 10, holds 1, preparation 0, quantity
            // 3 gives (10 - 1) / 3 = 3.
            builder.append("\n                ROUND((IFNULL(p.stock, 0) - IFNULL(c.quantity, 0) * ? - IFNULL(p.in_preparation_stock, 0)")
            builder.append("\n                    - IFNULL(p.invoiced_preparation_stock, 0)) / l.qty, 6) AS ratio")
            builder.append("\n            FROM leaves l")
            builder.append("\n            LEFT JOIN Product p ON p.id = l.item_id")
            builder.append("\n            LEFT JOIN committed c ON c.itemId = l.item_id")
            builder.append("\n        )")
            builder.append("\n        GROUP BY kit_id")
            builder.append("\n        UNION ALL")
            // Kits without mapped items produce no tree rows, so this branch supplies their 0.
            builder.append("\n        SELECT id AS kitId, 0.0 AS kits FROM kits")
            builder.append("\n        WHERE id IN (")
            val emptyKitCount = chunk.size
            appendPlaceholders(builder, emptyKitCount)
            builder.append(") AND id NOT IN (SELECT composite_item_id FROM MappedItems)")
            builder.append("\n    ")
            val query = RoomSQLiteQuery.acquire(builder.toString(), emptyKitCount + kitCount + 2)

            // The chunk's ids are bound twice: for the tree roots and for the kits without mapped items.
            var index = 1
            for (kitId in chunk) {
                query.bindLong(index, kitId)
                index++
            }
            // Flag positions follow the order of the placeholders in the SQL text: the
            // countNegativeAllowed flag comes before the cart-hold multiplier.
            query.bindLong(kitCount + 1, if (countNegativeAllowed) 1L else 0L)
            query.bindLong(kitCount + 2, if (netOfCartHolds) 1L else 0L)
            index = kitCount + 3
            for (kitId in chunk) {
                query.bindLong(index, kitId)
                index++
            }
            // A fresh signal is made per chunk and is never cancelled here.
            val signal = CancellationSignal()
            results += CoroutinesRoom.execute(dao.__db, false, signal, RawQueryCallable(dao, query, 14)) as List<KitAvailability>
        }
        // Ids that are not kits get no entry.
        return results.associate { it.kitId to it.kits }
    }

    private companion object {
        const val CHUNK = 498
    }
}
