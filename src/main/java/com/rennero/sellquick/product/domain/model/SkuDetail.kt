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
}
