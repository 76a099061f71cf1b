package com.rennero.sellquick.commonclient.adapters

import android.widget.Toast
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem

/**
 * The stock check's answer for a quantity change: applied when the stock allows it; otherwise the
 * row keeps [oldQty] and the user is told. [onDone] runs either way.
 */
class ArticlesSearchCollector(
    private val item: ShoppingCartLineItem,
    private val oldQty: Double,
    private val handler: CartItemQuantityHandler,
    private val navigator: CartFragment,
    private val syncedQty: Double,
    private val bulkUpdate: Boolean,
    private val onDone: (() -> Unit)?,
) : GftUtilsCompanion() {
    override fun onSuccess(result: Any?) {
        if (result == true) {
            handler.updateQuantity(navigator, syncedQty, item, bulkUpdate)
        } else {
            refuse()
        }
        onDone?.invoke()
    }

    override fun onError(error: Throwable) {
        refuse()
        onDone?.invoke()
    }

    private fun refuse() {
        item.productSku.quantity = oldQty
        navigator.onLineItemUpdated(item)
        handler.logCartOperationEnd("reserveAndUpdate.stockRefused")
        Toast.makeText(navigator.requireContext(), R.string.cart_insufficient_stock, Toast.LENGTH_SHORT).show()
    }
}
