package com.rennero.sellquick.product.data.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.rennero.sellquick.kit.domain.model.KitAvailability
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.product.domain.model.SkuDetail
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel
import java.util.concurrent.Callable

/**
 * Runs a ProductDaoImpl query and maps it by kind: 14 gives the KitAvailability rows (columns kitId, kits),
 * 15 the Product rows, 16 the ProductUiModel rows, 17 the SkuDetail rows, any other kind column 0 of the first row as text, or null. Closes the cursor and releases the query.
 */
class RawQueryCallable(
    private val dao: ProductDaoImpl,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        val cursor: Cursor = query(dao.__db, query, false, null)
        try {
            if (kind == 15) return ArrayList<Product>(cursor.count).apply { while (cursor.moveToNext()) add(Product(cursor)) }
            if (kind == 17) return ArrayList<SkuDetail>(cursor.count).apply { while (cursor.moveToNext()) add(SkuDetail(cursor)) }
            if (kind == 16) return ArrayList<ProductUiModel>(cursor.count).apply { while (cursor.moveToNext()) add(ProductUiModel(cursor)) }
            if (kind != 14) return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            val kitId = getColumnIndexOrThrow(cursor, "kitId")
            val kits = getColumnIndexOrThrow(cursor, "kits")
            val rows = ArrayList<KitAvailability>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(KitAvailability(cursor.getLong(kitId), if (cursor.isNull(kits)) null else cursor.getDouble(kits)))
            }
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }
}
