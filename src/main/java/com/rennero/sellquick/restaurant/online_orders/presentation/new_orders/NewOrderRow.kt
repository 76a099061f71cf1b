package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders

/** One new online order as the new-orders list shows it. */
data class NewOrderRow(
    val orderClientUid: String,
    val orderId: Long?,
    val aggregator: String?,
    val externalOrderNo: String?,
)
