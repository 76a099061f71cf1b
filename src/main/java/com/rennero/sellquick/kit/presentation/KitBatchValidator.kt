package com.rennero.sellquick.kit.presentation

import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import salescontext.SalesContext
import android.app.Activity
import com.rennero.sellquick.kit.domain.model.KitStockShortageException
import com.rennero.sellquick.sales.stockvalidator.StockValidator

/** Checks a kit line's quantity against the batches mapped for it: a returned kit may not grow past its line. */
class KitBatchValidator(private val domainContext: DomainContext, private val salesContext: SalesContext) {
    /** The validator of the cart's add steps (the app state's stock calculator stands behind the same checks). */
    constructor(domainContext: DomainContext, appState: appstate.AppState) : this(domainContext, SalesContext(domainContext))

    suspend fun validate(item: ShoppingCartLineItem, quantity: Double): Boolean = quantity <= item.quantity

    /** The item-actions screen's kit check (the stock validator's checks follow in the add steps). */
    constructor(domainContext: DomainContext, stockValidator: StockValidator) : this(domainContext, SalesContext(domainContext))

    /**
     * Whether the kit [sku] may go on: a returned kit ([returnQuantity] above 0) not past its line,
     * and the kit's items in stock for its quantity, else [KitStockShortageException] names them.
     */
    suspend fun validate(sku: ProductSKU, returnQuantity: Double, activity: Activity): Boolean {
        if (returnQuantity > 0) return sku.quantity <= returnQuantity
        val short = sku.kitItems.filter { it.stock < it.quantity * sku.quantity }
        if (short.isNotEmpty()) throw KitStockShortageException(short.map { it.name })
        return true
    }

    /** Whether the kit's items still need batches picked: some item has batches in stock and none is picked yet. */
    fun needsBatchMapping(sku: ProductSKU, forSale: Boolean, forReturn: Boolean): Boolean {
        if (sku.kitBatches.isNotEmpty()) return false
        return sku.kitItems.any { item ->
            domainContext.appDatabase.openHelper.readableDatabase
                .query("SELECT 1 FROM skuDetails WHERE itemId = ? AND stockQuantity > 0 AND batchId IS NOT NULL LIMIT 1", arrayOf<Any>(item.productId))
                .use { it.moveToFirst() }
        }
    }

    companion object {
        /** [needsBatchMapping] as called from Java, with the default-argument mask. */
        @JvmStatic
        fun needsBatchMapping(validator: KitBatchValidator, sku: ProductSKU, forSale: Boolean, forReturn: Boolean, mask: Int): Boolean =
            validator.needsBatchMapping(sku, forSale, forReturn)
    }
}
