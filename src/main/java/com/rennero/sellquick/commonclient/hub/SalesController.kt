package com.rennero.sellquick.commonclient.hub

/** The sales controller: its config provider and domain context, and the cart manager. */
class SalesController {
    class CartManager {
        var configProvider: Any? = null
    }

    var configProvider: Any? = null
    var domainContext: Any? = null
    var cartManager: CartManager? = CartManager()
}
