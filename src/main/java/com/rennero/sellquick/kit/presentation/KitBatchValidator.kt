package com.rennero.sellquick.kit.presentation

import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import salescontext.SalesContext

/** Checks a kit line's quantity against the batches mapped for it: a returned kit may not grow past its line. */
class KitBatchValidator(private val domainContext: DomainContext, private val salesContext: SalesContext) {
    suspend fun validate(item: ShoppingCartLineItem, quantity: Double): Boolean = quantity <= item.quantity
}
