package com.rennero.sellquick.commondomain.constants

/** Names of the navigation menus. */
object NavigationMenu {
    const val CART = "cart"

    @JvmStatic
    fun isCartMenu(menu: String?): Boolean = menu.equals(CART, ignoreCase = true)
}
