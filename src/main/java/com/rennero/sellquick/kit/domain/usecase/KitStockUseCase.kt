package com.rennero.sellquick.kit.domain.usecase

import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCart

/** The stock a kit's cart line holds of its components (CommittedStock rows under the kit line's key). */
class KitStockUseCase(private val domainContext: DomainContext) {
    /**
     * Sets the holds of [sku]'s line to [quantity] kits: its component holds are dropped, then, for a
     * positive quantity, each mapped component is held quantity × its mapped quantity.
     */
    fun updateStock(sku: ProductSKU, quantity: Double, cart: ShoppingCart) {
        val db = domainContext.appDatabase
        db.runInTransaction {
            val sql = db.openHelper.writableDatabase
            sql.execSQL("DELETE FROM CommittedStock WHERE parentCartItemKey = ?", arrayOf<Any?>(sku.lineId))
            if (quantity > 0) {
                sql.execSQL(
                    "INSERT INTO CommittedStock (skuId, itemId, cartItemKey, parentCartItemKey, cartStockQuantity, cost) " +
                        "SELECT 0, item_id, ?, ?, quantity * ?, 0 FROM MappedItems WHERE composite_item_id = ?",
                    arrayOf<Any?>(sku.lineId, sku.lineId, quantity, sku.productId),
                )
            }
        }
    }
}
