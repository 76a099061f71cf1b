package com.rennero.sellquick.restaurant.menu.domain.model

/** Row of MenuSalesChannelOrderType: an order type a menu takes on one sales channel. */
data class MenuSalesChannelOrderType(
    val menuId: Long,
    val salesChannelId: Int,
    val orderTypeId: Long,
)
