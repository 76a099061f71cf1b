package com.rennero.sellquick.commonclient.itemActions.viewmodel

import androidx.lifecycle.ViewModel
import com.rennero.sellquick.commonclient.helpers.ShoppingCartHelper
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.ShoppingCart

/** The item-actions screen's state: the cart the item goes into and its price-level helper. */
open class ItemActionsViewModel(val cart: ShoppingCart, val shoppingCartHelper: ShoppingCartHelper) : ViewModel() {
    /** Set when the screen edits a line already in the cart: a preview then carries the line's quantity. */
    var quantityFlag: Boolean = ProductHolder.getInstance().currentItem != null

    /** A markdown price level is a discount: it applies only to items that may be discounted. */
    fun isDiscountEnabled(): Boolean = ProductHolder.getInstance().product.maxDiscountPercent() > 0
}
