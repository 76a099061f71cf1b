package com.rennero.sellquick.restaurant.menu.data.dao

import com.rennero.sellquick.restaurant.menu.data.MenuSalesChannelEntity
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMaster

/** A menu with its MenuSalesChannel rows. */
data class MenuMasterRow(val menu: MenuMaster, val channels: List<MenuSalesChannelEntity>)

/** An item id under a menu group. */
data class MenuGroupItemRow(val menuGroupId: Long, val itemId: Long)

/** A menu an item is placed in. */
data class ItemMenuRow(val itemId: Long, val menuId: Long)
