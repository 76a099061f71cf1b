package com.rennero.sellquick.commonclient

import com.rennero.sellquick.commonclient.fragments.PriceLevelSelectionCallback
import kotlinx.coroutines.CoroutineScope

/**
 * A check before a bill price level is picked. Kind 4: a bill level may be picked only while no
 * cart line stands on an item-wise level (one other than the bill's own).
 */
class PriceLevelCheck(private val callback: PriceLevelSelectionCallback, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind != 4) return true
        val cart = callback.checkoutFragment.cart
        return cart.lineItems.all { it.productSku.priceLevelId == 0L || it.productSku.priceLevelId == cart.priceLevelId }
    }
}
