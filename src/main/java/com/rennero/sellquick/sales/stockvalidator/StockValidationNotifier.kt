package com.rennero.sellquick.sales.stockvalidator

import java.math.BigDecimal
import java.math.RoundingMode

/** The sales flow's stock-check helper. */
class StockValidationNotifier {
    /** [start] plus the SKU's stock counted in its selected unit. */
    fun calculate(start: Double, sku: com.rennero.sellquick.domain.cart.ProductSKU): Double = start + sku.stock / sku.unitConversion

    /**
     * Whether the line's batch may be sold: false once the batch's expiry date ("yyyy-MM-dd HH:mm:ss")
     * has passed. [itemKey] is the SKU's "productId_skuId" (a product without a batch always can).
     */
    fun canSell(itemKey: String): Boolean {
        val parts = itemKey.split("_")
        if (parts.size < 2) return true
        val db = com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(com.rennero.sellquick.MainApplication.instance()).openHelper.readableDatabase
        val expiresAt = db.query("SELECT expiresAt FROM skuDetails WHERE itemId = ? AND id = ?", arrayOf<Any>(parts[0], parts[1])).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        } ?: return true
        val expiry = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(expiresAt) }.getOrNull() ?: return true
        return expiry.time > System.currentTimeMillis()
    }

    /**
     * Checks a held cart before it is resumed: [callback] gets StockValidationAccepted when every
     * line's batch may still be sold, else StockValidationRejected naming the lines that may not.
     */
    fun validate(cartId: String, cart: com.rennero.sellquick.domain.cart.ShoppingCart, callback: com.rennero.library.utils.androidgftutils.GftUtilsCompanion) {
        val expired = cart.lineItems.filter { !canSell(it.productSku.itemKey) }.map { it.productSku.name }
        callback.onSuccess(
            if (expired.isEmpty()) StockValidationAccepted(false)
            else StockValidationRejected(QuantityRejectReason.INSUFFICIENT_STOCK, expired)
        )
    }

    companion object {
        /** Whether the stock of [sku] is checked on [documentType]: tracked items on invoices, unless sold on negative stock. */
        @JvmStatic
        fun shouldValidate(sku: com.rennero.sellquick.domain.cart.ProductSKU, documentType: String): Boolean =
            documentType == "Invoice" && sku.isStockTracked && !sku.isNegativeStockAllowed

        /** Whether nothing of [quantity] is left at [decimalPlaces] decimals (rounded half-up). */
        @JvmStatic
        fun isQuantityExhausted(quantity: Double, decimalPlaces: Int): Boolean =
            BigDecimal.valueOf(quantity).setScale(decimalPlaces, RoundingMode.HALF_UP).signum() <= 0
    }
}
