package com.rennero.sellquick.restaurant.table_service.domain.model

/** Where a table's checkout started: the cart, or the orders tab (which the screen returns to after payment). */
enum class TableCheckoutOrigin { CART, ORDERS }
