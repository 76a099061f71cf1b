package com.rennero.sellquick.restaurant.table_service.domain.model

/** What to do with a selected table: open its order in the cart, take payment, or print its invoice. */
sealed class TableAction {
    /** [showCartScreen]: the cart's order list opens too. */
    data class GoToCart(val showCartScreen: Boolean) : TableAction()

    data object Pay : TableAction()

    data object PrintInvoice : TableAction()
}
