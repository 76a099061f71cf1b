/*
 * Runs the product queries on Room's database through RawQueryCallable, whose kind number picks
 * the row mapping: 15 for Product, 16 for ProductUiModel, 17 for SkuDetail, 0 for a single text
 * value. Suspend methods hand the callable to CoroutinesRoom.execute; the non-suspend ones call it
 * directly on the caller's thread. updateCommittedStock keeps one CommittedStock row per item,
 * SKU, cart line and serial number, inside one transaction.
 */
package com.rennero.sellquick.product.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import app.data.dao.bindAll
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.product.domain.model.SkuDetail
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel

/** Room DAO over the Product table. */
@Suppress("LocalVariableName")
public class ProductDaoImpl(
    __db: DalnovikAppDatabase_Impl,
) : ProductDao {
    /**
     * Public because RawQueryCallable runs its queries on it and ProductRepositoryImpl reaches the
     * writable database through it.
     */
    public val __db: RoomDatabase = __db

    /**
     * Uses kind 0, so the result is the first row's name as text, or null when no row matches or
     * the name is null.
     */
    override suspend fun findItemNameById(itemId: String): String? =
        firstString(acquire("SELECT name FROM Product WHERE id = ?", 1).apply { bindString(1, itemId) })

    /**
     * Reads the ModifierOptions table, matched on option_id.
     */
    override suspend fun findModifierNameById(optionId: String): String? =
        firstString(acquire("SELECT name FROM ModifierOptions WHERE option_id = ?", 1).apply { bindString(1, optionId) })

    /**
     * Kind 15 maps every matching row; only the first is kept.
     */
    override suspend fun findItemById(itemId: Long): Product? = products(byId(itemId)).firstOrNull()

    @Suppress("UNCHECKED_CAST")
    override fun findItemByIdAsNonSuspendCall(itemId: Long): Product? {
        __db.assertNotSuspendingTransaction()
        // Runs the callable at once on this thread rather than through CoroutinesRoom, so callers
        // must not be on the main thread unless they accept a blocking read.
        return (RawQueryCallable(this, byId(itemId), 15).call() as List<Product>).firstOrNull()
    }

    override suspend fun findProductsByAliasName(aliasName: String, status: String): List<Product> =
        products(acquire("SELECT * FROM Product WHERE aliasName = ? AND status = ?", 2).apply { bindString(1, aliasName); bindString(2, status) })

    /**
     * The built SQL's placeholders are bound from args in list order, so args.size must equal the
     * number of `?` in sql.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun findProductUiModels(sql: String, args: List<Any?>): List<ProductUiModel> =
        CoroutinesRoom.execute(__db, false, CancellationSignal(), RawQueryCallable(this, acquire(sql, args.size).apply { bindAll(args) }, 16)) as List<ProductUiModel>

    private fun byId(itemId: Long): RoomSQLiteQuery = acquire("SELECT * FROM Product WHERE id = ?", 1).apply { bindLong(1, itemId) }

    @Suppress("UNCHECKED_CAST")
    private suspend fun products(_statement: RoomSQLiteQuery): List<Product> =
        CoroutinesRoom.execute(__db, false, CancellationSignal(), RawQueryCallable(this, _statement, 15)) as List<Product>

    /** Column 0 of the first row, or null. */
    private suspend fun firstString(_statement: RoomSQLiteQuery): String? =
        CoroutinesRoom.execute(__db, false, CancellationSignal(), RawQueryCallable(this, _statement, 0) as java.util.concurrent.Callable<String?>)

    /**
     * COUNT(*) comes back through firstString as text and is parsed back; for example "3" becomes
     * 3, and a null result becomes 0.
     */
    override suspend fun countByCategory(categoryId: Long): Long =
        firstString(acquire("SELECT COUNT(*) FROM Product WHERE categoryId = ?", 1).apply { bindLong(1, categoryId) })?.toLong() ?: 0L

    override suspend fun deleteAll() {
        // Runs the DELETE straight on the writable database rather than through a Room query.
        __db.openHelper.writableDatabase.execSQL("DELETE FROM Product")
    }

    @Suppress("UNCHECKED_CAST")
    override fun findSkuDetail(itemId: Long, skuId: Long): SkuDetail? {
        val query = acquire("SELECT * FROM skuDetails WHERE itemId = ? AND id = ?", 2).apply { bindLong(1, itemId); bindLong(2, skuId) }
        return (RawQueryCallable(this, query, 17).call() as List<SkuDetail>).firstOrNull()
    }

    /**
     * Update, insert, delete and the serial flag run in one transaction, so a failure leaves no
     * half-changed hold. Example: reserving 2 with no row inserts 2; reserving 1 more updates it
     * to 3; releasing 3 brings it to 0 and deletes it.
     */
    override fun updateCommittedStock(itemId: Long, skuId: Long, cartItemKey: String?, serialId: Long?, change: Double) = __db.runInTransaction {
        val db = __db.openHelper.writableDatabase
        // Key order matches the four placeholders of where; itemId, skuId and serialId are Longs,
        // cartItemKey a String.
        val key = arrayOf<Any?>(itemId, skuId, cartItemKey, serialId)
        // IS instead of = lets a null cartItemKey or serialId match a stored null.
        val where = "itemId = ? AND skuId = ? AND cartItemKey IS ? AND serialId IS ?"
        val changed = db.compileStatement("UPDATE CommittedStock SET cartStockQuantity = cartStockQuantity + ? WHERE $where").run {
            bindDouble(1, change)
            // The key starts at placeholder 2 because placeholder 1 holds change.
            key.forEachIndexed { i, value -> if (value == null) bindNull(i + 2) else if (value is String) bindString(i + 2, value) else bindLong(i + 2, value as Long) }
            executeUpdateDelete()
        }
        // A release that updates no row inserts nothing; only a positive change starts a new hold.
        if (changed == 0 && change > 0) {
            // key + change gives five arguments, the quantity last; cost starts at 0.
            db.execSQL("INSERT INTO CommittedStock (itemId, skuId, cartItemKey, serialId, cartStockQuantity, cost) VALUES (?, ?, ?, ?, ?, 0)", key + change)
        }
        // Drops the hold once it is at or below zero, for example 2 less 3 gives -1, which is
        // deleted.
        db.execSQL("DELETE FROM CommittedStock WHERE $where AND cartStockQuantity <= 0", key)
        if (serialId != null) {
            // The serial row is marked used (1) on a reserve and freed (0) on a release, matched
            // by its aId and item.
            db.execSQL("UPDATE serialNumberDetails SET used = ? WHERE aId = ? AND itemId = ?", arrayOf<Any?>(if (change > 0) 1 else 0, serialId, itemId))
        }
    }
}
