package com.rennero.sellquick.restaurant.menu.domain.model

import com.rennero.sellquick.restaurant.menu.data.MenuSalesChannelEntity

/** A sales channel a menu is sold on, with the order types it takes there. */
data class MenuSalesChannel(
    val salesChannelId: Int = 0,
    val salesChannelFormatted: String = "",
    val associatedOrderTypes: List<Long> = emptyList(),
)

/** The channel of a MenuSalesChannel row; its order types come from MenuSalesChannelOrderType. */
fun MenuSalesChannelEntity.toSalesChannel(): MenuSalesChannel =
    MenuSalesChannel(salesChannelId, salesChannelFormatted)

/** The MenuSalesChannel row of this channel under menu [menuId]. */
fun MenuSalesChannel.toMenuSalesChannel(menuId: Long): MenuSalesChannelEntity =
    MenuSalesChannelEntity(menuId, salesChannelId, salesChannelFormatted)
