/*
 * Declares the suspend data-access contract for the restaurant menu tables: menus, their sales
 * channels and per-channel order types, menu groups, the items placed in groups, and pricing rules
 * with their per-entity details. Each table gets batch inserts, a full clear and lookups keyed by
 * menu, group, item or pricing id, and MenuDao_Impl answers all of them with plain SQL. Deleting a
 * menu touches only MenuMaster, so removing that menu's channel and order-type rows takes separate
 * calls.
 */
package com.rennero.sellquick.restaurant.menu.data.dao

import com.rennero.sellquick.restaurant.menu.data.MenuGroupEntity
import com.rennero.sellquick.restaurant.menu.data.MenuPricingDetailEntity
import com.rennero.sellquick.restaurant.menu.data.MenuPricingEntity
import com.rennero.sellquick.restaurant.menu.data.MenuSalesChannelEntity
import com.rennero.sellquick.restaurant.menu.data.MmsMenuItemsWithoutModifier
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMaster
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannel
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannelOrderType

/** Room DAO of the restaurant menu tables (MenuMaster, MenuGroup, MenuItems, MenuPricing…). Id lists go into one IN clause. */
interface MenuDao {
    /**
     * Returns the menu with its MenuSalesChannel rows even when the menu is not active, and null
     * when no row has that id.
     */
    suspend fun getMenuMasterRow(id: Long): MenuMasterRow?
    suspend fun getAllActiveMenuMasterRows(): List<MenuMasterRow>
    /**
     * Returns bare MenuMaster objects without channel rows, so salesChannels stays null on them.
     */
    suspend fun getMenusByItemId(itemId: Long): List<MenuMaster>
    suspend fun insertMenuMasters(menus: List<MenuMaster>)
    /**
     * Removes only MenuMaster rows; the channel and order-type rows of those menus need
     * deleteMenuSalesChannelsByMenuIds and deleteMenuSalesChannelOrderTypesByMenuIds.
     */
    suspend fun deleteMenus(menuIds: List<Long>)
    suspend fun clearMenuMaster()

    suspend fun insertMenuSalesChannels(channels: List<MenuSalesChannelEntity>)
    suspend fun deleteMenuSalesChannelsByMenuIds(menuIds: List<Long>)
    suspend fun clearMenuSalesChannels()
    suspend fun getSalesChannelsByItemIds(itemIds: List<Long>): List<MenuSalesChannel>

    suspend fun insertMenuSalesChannelOrderTypes(orderTypes: List<MenuSalesChannelOrderType>)
    suspend fun deleteMenuSalesChannelOrderTypesByMenuIds(menuIds: List<Long>)
    suspend fun clearMenuSalesChannelOrderTypes()
    suspend fun getOrderTypesByMenuIds(menuIds: List<Long>): List<MenuSalesChannelOrderType>

    suspend fun insertMenuGroups(groups: List<MenuGroupEntity>)
    suspend fun getMenuGroupsByMenuId(menuId: Long): List<MenuGroupEntity>
    suspend fun getMenuGroupsByMenuIds(menuIds: List<Long>): List<MenuGroupEntity>
    suspend fun getMenuGroupById(id: Long): MenuGroupEntity?
    suspend fun clearMenuGroups()

    suspend fun insertMenuItems(items: List<MmsMenuItemsWithoutModifier>)
    suspend fun getMenuItemsByMenuId(menuId: Long): List<MmsMenuItemsWithoutModifier>
    suspend fun getMenuItemsByItemIds(itemIds: List<Long>): List<MmsMenuItemsWithoutModifier>
    /**
     * The menu id comes first and is bound before the item ids, matching the order of the
     * placeholders in the query.
     */
    suspend fun getMenuItemsByItemIdAndMenuId(menuId: Long, itemIds: List<Long>): List<MmsMenuItemsWithoutModifier>
    suspend fun getItemIdsByMenuGroupId(groupId: Long): List<Long>
    suspend fun getItemIdsByMenuId(menuId: Long): List<Long>
    suspend fun getItemIdsByGroupIds(groupIds: List<Long>): List<MenuGroupItemRow>
    suspend fun getMenuIdsByItemIds(itemIds: List<Long>): List<ItemMenuRow>
    suspend fun getDistinctActiveItemIds(): List<Long>
    /** Menu item id → the Product row's id; products excluded in the profile count only when [isExcluded]. */
    suspend fun getResolvedItemIds(itemIds: List<Long>, isExcluded: Boolean): Map<Long, Long?>
    /**
     * Keyed by item id with no status filter; when an item sits in several menus, the last row
     * read wins.
     */
    suspend fun getImageUrlsByItemIds(itemIds: List<Long>): Map<Long, String?>
    suspend fun clearMenuItems()

    suspend fun insertMenuPricing(pricing: List<MenuPricingEntity>)
    suspend fun getMenuPricingByMenuId(menuId: Long): List<MenuPricingEntity>
    suspend fun getMenuPricingByMenuIds(menuIds: List<Long>): List<MenuPricingEntity>
    suspend fun deleteMenuPricing(ids: List<Long>)
    suspend fun clearMenuPricing()

    suspend fun insertMenuPricingDetails(details: List<MenuPricingDetailEntity>)
    suspend fun getMenuPricingDetailByPricingIds(pricingIds: List<Long>): List<MenuPricingDetailEntity>
    suspend fun clearMenuPricingDetail()
}
