package com.rennero.sellquick.commonclient.helpers

import com.rennero.sellquick.cart.engine.model.ProductContextDto
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.ShoppingCart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Prices the item-actions screen's product (the one in [ProductHolder]) on a price level. */
class ShoppingCartHelper(private val db: DalnovikAppDatabase) {
    /**
     * Prices the product on [priceLevelId], reading the level off the main thread, and hands the
     * result to [onPriced] in [scope]. On the level the product already stands on
     * ([currentPriceLevelId]) the entered [netPrice] stays; on another level the price is the
     * item price changed by the level's percent. A markdown level applies only when
     * [discountEnabled]. The [quantity] goes with the price only when [quantityFlag] is set.
     */
    fun previewPriceLevel(
        scope: CoroutineScope,
        cart: ShoppingCart,
        currentPriceLevelId: Long,
        quantity: Int,
        priceLevelId: Long,
        netPrice: Double,
        discountEnabled: Boolean,
        quantityFlag: Boolean,
        onPriced: (ProductContextDto) -> Unit,
    ): Job = scope.launch {
        val sku = ProductHolder.getInstance().product
        val price = if (priceLevelId == currentPriceLevelId) {
            netPrice
        } else {
            val percent = withContext(Dispatchers.IO) { levelPercent(priceLevelId) }
            if (percent < 0 && !discountEnabled) sku.itemPrice else sku.itemPrice * (1 + percent / 100)
        }
        onPriced(ProductContextDto(sku.productId, priceLevelId, price, if (quantityFlag) quantity else 0))
    }

    /** The level's change in percent: its detail's calculation value, negative for a markdown (0 without a detail). */
    private fun levelPercent(priceLevelId: Long): Double =
        db.openHelper.readableDatabase.query(
            "SELECT type, calculationValue FROM PriceLevelDetail WHERE priceLevelId = ? LIMIT 1",
            arrayOf<Any>(priceLevelId),
        ).use { if (!it.moveToFirst()) 0.0 else if ("markdown".equals(it.getString(0), true)) -it.getDouble(1) else it.getDouble(1) }
}
