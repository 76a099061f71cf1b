package com.rennero.sellquick.restaurant.online_orders.data

import com.rennero.sellquick.restaurant.order_posting.domain.model.KitchenOrderTicket
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder

/** The online (aggregator) orders kept on this device. */
interface OnlineOrderRepository {
    /** The order with server id [orderId], unless it was cancelled; null when it isn't stored. */
    suspend fun getOrder(orderId: Long): OnlineOrder?
}

/** An online order: its restaurant order, its OnlineOrderInfo fields and its kitchen tickets, oldest first. */
data class OnlineOrder(
    val order: RestaurantOrder,
    val status: String?,
    val externalOrderNo: String?,
    val aggregatorType: String?,
    val kitchenOrderTickets: List<KitchenOrderTicket>,
)
