package com.rennero.sellquick.mvvm.sales

import androidx.lifecycle.lifecycleScope
import callbacks.KioskCartHandler
import callbacks.KioskLineItemHandler
import callbacks.KioskMoreOptionHandler
import callbacks.KioskSalesHandler
import callbacks.KioskTagHandler
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel
import kotlinx.coroutines.launch

/** The sales screen's side of the self-checkout kiosk: KioskEffectCollector runs its effects on [activity] through it. */
class SalesEffectHandler(@JvmField val activity: SalesActivity) :
    KioskSalesHandler, KioskLineItemHandler, KioskCartHandler, KioskTagHandler, KioskMoreOptionHandler {

    /** The shopper's pick goes into the cart (a product no longer stored is skipped). */
    fun onAddProduct(item: ProductUiModel) {
        activity.lifecycleScope.launch {
            activity.domainContext.productRepository().getProductById(item.id)?.let { activity.addProductToCart(it) }
        }
    }

    /** The cart line with unique id [id] is highlighted. */
    fun onItemSelected(id: String) {
        val cart = activity.getCartFragment() ?: return
        val index = cart.indexOfLineItem(id)
        if (index >= 0) cart.highlightPosition(index)
    }

    /** No cart line stays highlighted. */
    fun onClearSelection() {
        val cart = activity.getCartFragment() ?: return
        cart.cartHolder.clearSelection(cart.toolbar)
    }
}
