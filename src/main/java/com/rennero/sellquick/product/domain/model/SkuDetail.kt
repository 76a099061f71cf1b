/*
 * Builds one SKU from the cursor's current row by column name, reading every field once at
 * construction. Core columns use the shared readers. The private helpers below return null (or 0)
 * when a column is absent from the query (index -1) or holds SQL NULL.
 */
package com.rennero.sellquick.product.domain.model

import android.database.Cursor
import app.data.dao.long
import app.data.dao.real
import app.data.dao.textOrNull

/** A product's SKU (batch) row of the skuDetails table, read by column name. */
class SkuDetail(row: Cursor) {
    var id = row.long("id")
    var itemId = row.long("itemId")
    var stockQuantity = row.real("stockQuantity")
    var batchId = row.textOrNull("batchId")
    var price = row.realOrNullAt("price")
    var mrp = row.realOrNullAt("mrp")
    var skuNo = row.textAt("skuNo")
    var barCode = row.textAt("barCode")
    var supplierId = row.longOrZero("supplierId")
    var locationId = row.longOrZero("locationId")
    var expiresAt = row.textAt("expiresAt")
    var purchaseDate = row.textAt("purchaseDate")
    var status = row.textAt("status")
    /**
     * A missing or NULL column gives null; otherwise any non-zero int is true, so 2 reads as true.
     */
    var isUntrackedSku: Boolean? = row.getColumnIndex("isUntrackedSku").let { if (it < 0 || row.isNull(it)) null else row.getInt(it) != 0 }
}

// Columns a query may leave out read as null (or 0).
private fun Cursor.realOrNullAt(column: String): Double? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getDouble(it) }

private fun Cursor.textAt(column: String): String? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }

/**
 * An absent or NULL id reads as 0, the same as a stored 0.
 */
private fun Cursor.longOrZero(column: String): Long = getColumnIndex(column).let { if (it < 0 || isNull(it)) 0L else getLong(it) }
