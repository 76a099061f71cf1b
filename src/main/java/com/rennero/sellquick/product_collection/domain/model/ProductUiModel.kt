package com.rennero.sellquick.product_collection.domain.model

import android.database.Cursor
import app.data.dao.long
import app.data.dao.longOrNull
import app.data.dao.int
import app.data.dao.realOrNull
import app.data.dao.textOrNull

/**
 * One row of the product collection: a product, or an item group shown as one product (its name, lowest
 * price, summed stock and variant count). Read by the column aliases of ProductRepositoryImpl.productColumns.
 */
class ProductUiModel(row: Cursor) {
    val id = row.long("id")
    val name = row.textOrNull("name")
    val groupId = row.longOrNull("groupId")
    val price = row.realOrNull("price")
    val imageUrl = row.textOrNull("imageUrl")
    val stock = row.realOrNull("stock")
    val hasModifiers = row.int("hasModifiers") != 0
    val variantCount = row.int("variantCount")

    /** Whether a cart line's SKU is this product. */
    fun matchesCartSku(sku: com.rennero.sellquick.domain.cart.ProductSKU?): Boolean = sku != null && sku.productId == id
}
