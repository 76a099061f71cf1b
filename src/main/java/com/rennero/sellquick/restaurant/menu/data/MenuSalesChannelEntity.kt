package com.rennero.sellquick.restaurant.menu.data

/** Row of MenuSalesChannel. */
data class MenuSalesChannelEntity(
    val menuId: Long,
    val salesChannelId: Int,
    val salesChannelFormatted: String,
)
