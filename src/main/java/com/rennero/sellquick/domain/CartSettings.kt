package com.rennero.sellquick.domain

/** The cart's settings: its mode ("Invoice", "Order", "Return") and print template ids. */
class CartSettings @JvmOverloads constructor(val cartMode: String, val templateIds: Map<String, Long> = emptyMap())
