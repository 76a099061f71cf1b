/*
 * Declares the menu data operations as suspend functions, so each must be called from a coroutine:
 * reading, saving and clearing menu masters, menu groups, menu items without modifiers, menu
 * pricing and pricing details. Look-ups go by a single Long id or by id lists, and several return
 * maps keyed by Long so that one call covers many ids.
 */
package repository

import com.rennero.sellquick.restaurant.menu.data.MenuGroupEntity
import com.rennero.sellquick.restaurant.menu.data.MenuPricingDetailEntity
import com.rennero.sellquick.restaurant.menu.data.MenuPricingEntity
import com.rennero.sellquick.restaurant.menu.data.MmsMenuItemsWithoutModifier
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMaster
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannel

/** The restaurant menus: masters with their sales channels and order types, groups, items and pricing. */
interface MenuRepository {
    /**
     * Returns null when no menu master has this id, so callers must handle the missing case.
     */
    suspend fun getMenuMasterById(id: Long): MenuMaster?
    suspend fun deleteMenus(menuIds: List<Long>)
    /**
     * Takes an ArrayList, not a List, so a read-only list from another call must be copied into
     * one first.
     */
    suspend fun deleteMenuPricing(ids: ArrayList<Long>)
    suspend fun getMenusByItemId(itemId: Long): List<MenuMaster>
    suspend fun clearMenuGroups()
    suspend fun clearMenuItems()
    suspend fun clearMenuPricingDetail()
    suspend fun getMenuGroupsByMenuId(menuId: Long): List<MenuGroupEntity>
    suspend fun getMenuGroupById(id: Long): MenuGroupEntity?
    suspend fun getMenuItemsByMenuId(menuId: Long): List<MmsMenuItemsWithoutModifier>
    suspend fun saveMenuGroups(menuGroups: List<MenuGroupEntity>)
    suspend fun saveMenuItems(menuItems: List<MmsMenuItemsWithoutModifier>)
    suspend fun saveMenuPricing(menuPricing: List<MenuPricingEntity>)
    suspend fun saveMenuPricingDetails(pricingDetails: List<MenuPricingDetailEntity>)
    suspend fun clearMenuMaster()
    suspend fun getAllActiveMenuMaster(): List<MenuMaster>
    suspend fun getMenuPricingDetailByPricingIds(pricingIds: List<Long>): List<MenuPricingDetailEntity>
    suspend fun getItemIdsByMenuGroupId(groupId: Long): List<Long>
    suspend fun getMenuPricingByMenuIds(menuIds: List<Long>): List<MenuPricingEntity>
    suspend fun getItemIdsByMenuId(menuId: Long): List<Long>
    suspend fun getMenuPricingByMenuId(menuId: Long): List<MenuPricingEntity>
    suspend fun clearMenuPricing()
    suspend fun getMenuGroupsByMenuIds(menuIds: List<Long>): List<MenuGroupEntity>
    /**
     * Also takes an ArrayList, and the result groups item ids under Long keys instead of returning
     * one flat list.
     */
    suspend fun getItemIdsByGroupIds(groupIds: ArrayList<Long>): Map<Long, List<Long>>
    suspend fun getMenuItemsByItemIds(itemIds: List<Long>): List<MmsMenuItemsWithoutModifier>
    /**
     * The menu id comes before the item id list, the reverse of the order in the method's name.
     */
    suspend fun getMenuItemsByItemIdAndMenuId(menuId: Long, itemIds: List<Long>): List<MmsMenuItemsWithoutModifier>
    suspend fun getDistinctActiveItemIds(): List<Long>
    /**
     * The map's values are nullable, so a key can be present with no resolved id.
     */
    suspend fun getResolvedItemIds(itemIds: ArrayList<Long>): Map<Long, Long?>
    suspend fun getImageUrlsByItemIds(itemIds: List<Long>): Map<Long, String?>
    suspend fun getSalesChannelsByItemIds(itemIds: List<Long>): List<MenuSalesChannel>
    suspend fun getMenuIdsByItemIds(itemIds: List<Long>): Map<Long, List<Long>>
    suspend fun saveMenuMaster(menuMasterList: List<MenuMaster>)
    /** (menuId, salesChannelId) → order type ids. */
    suspend fun buildOrderTypesMap(menuIds: List<Long>): Map<Pair<Long, Int>, List<Long>>
}
