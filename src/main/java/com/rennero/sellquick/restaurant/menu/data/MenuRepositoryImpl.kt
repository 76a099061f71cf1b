/*
 * Wraps a menu DAO so that any lookup, save or delete over an id list is sent in chunks that keep
 * each SQL IN clause within a set size, and merges the results. Menu master reads load each menu
 * row with its sales channel entities and fetch order types in one batched map keyed by menu id
 * and sales channel id. Each channel is then copied with its order-type list. Saving writes the
 * masters, then deletes and reinserts their sales channels and order-type cross refs. Clearing
 * removes those tables in the reverse order. One lookup reads the store id from the profile to
 * choose a flag for the query.
 */
package com.rennero.sellquick.restaurant.menu.data

import com.rennero.sellquick.profile.ProfileUpdater
import com.rennero.sellquick.restaurant.menu.data.dao.MenuDao
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMaster
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannel
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannelOrderType
import com.rennero.sellquick.restaurant.menu.domain.model.toMenuSalesChannel
import com.rennero.sellquick.restaurant.menu.domain.model.toSalesChannel
import repository.MenuRepository

class MenuRepositoryImpl(
    private val menuDao: MenuDao,
    private val profileManager: ProfileUpdater,
) : MenuRepository {

    companion object {
        /** Maximum number of ids bound to one SQL IN clause */
        private const val SQL_IN_CHUNK_SIZE = 998

        /** Chunk size for queries that bind the same ids twice */
        private const val SQL_IN_CHUNK_SIZE_INT = 499
    }

    /**
     * Returns null when the DAO has no row for the id. Otherwise it assigns channels onto the menu
     * object taken from the row and returns that object. A channel with no order-type rows gets an
     * empty list rather than null.
     */
    override suspend fun getMenuMasterById(id: Long): MenuMaster? {
        val row = menuDao.getMenuMasterRow(id) ?: return null
        val menu = row.menu
        val otMap = buildOrderTypesMap(listOf(id))
        menu.salesChannels = row.channels.map { entity ->
            val channel = entity.toSalesChannel()
            channel.copy(associatedOrderTypes = otMap[Pair(entity.menuId, entity.salesChannelId)] ?: emptyList())
        }
        return menu
    }

    override suspend fun deleteMenus(menuIds: List<Long>) {
        if (menuIds.isEmpty()) return
        // Chunking turns 2500 ids into deletes of 998, 998 and 504 ids.
        menuIds.chunked(SQL_IN_CHUNK_SIZE).forEach { chunk ->
            menuDao.deleteMenus(chunk)
        }
    }

    override suspend fun deleteMenuPricing(ids: ArrayList<Long>) {
        if (ids.isEmpty()) return
        ids.chunked(SQL_IN_CHUNK_SIZE).forEach { chunk ->
            menuDao.deleteMenuPricing(chunk)
        }
    }

    override suspend fun getMenusByItemId(itemId: Long): List<MenuMaster> = menuDao.getMenusByItemId(itemId)

    override suspend fun clearMenuGroups() = menuDao.clearMenuGroups()

    override suspend fun clearMenuItems() = menuDao.clearMenuItems()

    override suspend fun clearMenuPricingDetail() = menuDao.clearMenuPricingDetail()

    override suspend fun getMenuGroupsByMenuId(menuId: Long) = menuDao.getMenuGroupsByMenuId(menuId)

    override suspend fun getMenuGroupById(id: Long) = menuDao.getMenuGroupById(id)

    override suspend fun getMenuItemsByMenuId(menuId: Long) = menuDao.getMenuItemsByMenuId(menuId)

    override suspend fun saveMenuGroups(menuGroups: List<MenuGroupEntity>) = menuDao.insertMenuGroups(menuGroups)

    override suspend fun saveMenuItems(menuItems: List<MmsMenuItemsWithoutModifier>) =
        menuDao.insertMenuItems(menuItems)

    override suspend fun saveMenuPricing(menuPricing: List<MenuPricingEntity>) =
        menuDao.insertMenuPricing(menuPricing)

    override suspend fun saveMenuPricingDetails(pricingDetails: List<MenuPricingDetailEntity>) =
        menuDao.insertMenuPricingDetails(pricingDetails)

    /**
     * Cross-ref rows go first, then channel rows, then masters: the reverse of the order
     * saveMenuMaster writes them.
     */
    override suspend fun clearMenuMaster() {
        menuDao.clearMenuSalesChannelOrderTypes()
        menuDao.clearMenuSalesChannels()
        menuDao.clearMenuMaster()
    }

    /**
     * Order types for every active menu come from one batched lookup instead of one per menu. With
     * no active rows, buildOrderTypesMap returns an empty map without querying.
     */
    override suspend fun getAllActiveMenuMaster(): List<MenuMaster> {
        val rows = menuDao.getAllActiveMenuMasterRows()
        val menuIds = rows.map { it.menu.id }
        val otMap = buildOrderTypesMap(menuIds)
        return rows.map { row ->
            val menu = row.menu
            menu.salesChannels = row.channels.map { entity ->
                val channel = entity.toSalesChannel()
                channel.copy(associatedOrderTypes = otMap[Pair(entity.menuId, entity.salesChannelId)] ?: emptyList())
            }
            menu
        }
    }

    /**
     * An empty list yields no chunks, so the DAO is not called and the result is empty.
     */
    override suspend fun getMenuPricingDetailByPricingIds(pricingIds: List<Long>) =
        pricingIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getMenuPricingDetailByPricingIds(chunk)
        }

    override suspend fun getItemIdsByMenuGroupId(groupId: Long) =
        menuDao.getItemIdsByMenuGroupId(groupId)

    override suspend fun getMenuPricingByMenuIds(menuIds: List<Long>) =
        menuIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getMenuPricingByMenuIds(chunk)
        }

    override suspend fun getItemIdsByMenuId(menuId: Long) = menuDao.getItemIdsByMenuId(menuId)

    override suspend fun getMenuPricingByMenuId(menuId: Long) = menuDao.getMenuPricingByMenuId(menuId)

    override suspend fun clearMenuPricing() = menuDao.clearMenuPricing()

    override suspend fun getMenuGroupsByMenuIds(menuIds: List<Long>): List<MenuGroupEntity> {
        if (menuIds.isEmpty()) return emptyList()
        return menuIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getMenuGroupsByMenuIds(chunk)
        }
    }

    /**
     * Rows from all chunks are grouped into group id to item ids. A group with no rows has no key
     * in the map.
     */
    override suspend fun getItemIdsByGroupIds(groupIds: ArrayList<Long>): Map<Long, List<Long>> {
        if (groupIds.isEmpty()) return emptyMap()
        val allRows = groupIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getItemIdsByGroupIds(chunk)
        }
        return allRows.groupBy({ it.menuGroupId }, { it.itemId })
    }

    override suspend fun getMenuItemsByItemIds(itemIds: List<Long>): List<MmsMenuItemsWithoutModifier> {
        if (itemIds.isEmpty()) return emptyList()
        return itemIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getMenuItemsByItemIds(chunk)
        }
    }

    override suspend fun getMenuItemsByItemIdAndMenuId(
        menuId: Long,
        itemIds: List<Long>,
    ): List<MmsMenuItemsWithoutModifier> {
        // Every chunk query is limited to the same menuId; only the item ids are split.
        return itemIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getMenuItemsByItemIdAndMenuId(menuId, chunk)
        }
    }

    override suspend fun getDistinctActiveItemIds(): List<Long> = menuDao.getDistinctActiveItemIds()

    override suspend fun getResolvedItemIds(itemIds: ArrayList<Long>): Map<Long, Long?> {
        if (itemIds.isEmpty()) return emptyMap()
        // The store profile is read on each call, and the resulting flag is passed unchanged to
        // every chunk query.
        val storeId = profileManager.profileStore.getStoreProfile().getStoreId()
        val isExcluded = ProfileUpdater.EXCLUDED_STORE_IDS.contains(storeId)
        val result = mutableMapOf<Long, Long?>()
        itemIds.chunked(SQL_IN_CHUNK_SIZE).forEach { chunk ->
            result.putAll(menuDao.getResolvedItemIds(chunk, isExcluded))
        }
        return result
    }

    override suspend fun getImageUrlsByItemIds(itemIds: List<Long>): Map<Long, String?> {
        if (itemIds.isEmpty()) return emptyMap()
        val result = mutableMapOf<Long, String?>()
        // Duplicates are removed before chunking so they take no IN slots; [5, 5, 7] becomes one
        // chunk [5, 7].
        itemIds.distinct().chunked(SQL_IN_CHUNK_SIZE).forEach { chunk ->
            result.putAll(menuDao.getImageUrlsByItemIds(chunk))
        }
        return result
    }

    override suspend fun getSalesChannelsByItemIds(itemIds: List<Long>): List<MenuSalesChannel> {
        if (itemIds.isEmpty()) return emptyList()
        // The query binds every id of a chunk twice (once per UNION branch)
        val allRows = itemIds.chunked(SQL_IN_CHUNK_SIZE_INT).flatMap { chunk ->
            menuDao.getSalesChannelsByItemIds(chunk)
        }
        // The same channel can come back for several items or chunks. Only the first row for each
        // salesChannelId is kept.
        return allRows.distinctBy { it.salesChannelId }
    }

    override suspend fun getMenuIdsByItemIds(itemIds: List<Long>): Map<Long, List<Long>> {
        if (itemIds.isEmpty()) return emptyMap()
        val allRows = itemIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getMenuIdsByItemIds(chunk)
        }
        // Item id maps to the menu ids containing it, in row order; items with no rows are absent.
        return allRows.groupBy({ it.itemId }, { it.menuId })
    }

    /**
     * The ids of all given masters are used for the deletes, including masters whose salesChannels
     * is null. Such a menu ends up with no stored channels and no order types.
     */
    override suspend fun saveMenuMaster(menuMasterList: List<MenuMaster>) {
        menuDao.insertMenuMasters(menuMasterList)
        val menuIds = menuMasterList.map { it.id }

        // Build + insert Menu Sales Channels from the master objects.
        val menuSalesChannels = menuMasterList.flatMap { menuMaster ->
            menuMaster.salesChannels?.map { it.toMenuSalesChannel(menuMaster.id) } ?: emptyList()
        }
        // Existing channels of these menus are deleted before insertion, so channels no longer
        // listed on a master do not remain.
        menuIds.chunked(SQL_IN_CHUNK_SIZE).forEach { chunk ->
            menuDao.deleteMenuSalesChannelsByMenuIds(chunk)
        }
        // This insert runs even when the list is empty, unlike the order-type insert below.
        menuDao.insertMenuSalesChannels(menuSalesChannels)

        // Build + insert Menu Sales Channel Order Types (CROSS REF) from the master objects.
        val orderTypes = menuMasterList.flatMap { menuMaster ->
            (menuMaster.salesChannels ?: emptyList()).flatMap { sc ->
                sc.associatedOrderTypes.map { orderType ->
                    MenuSalesChannelOrderType(menuMaster.id, sc.salesChannelId, orderType.toLong())
                }
            }
        }
        // Old cross refs for the saved menus are removed so each menu's order types match exactly
        // what its channels now list.
        menuIds.chunked(SQL_IN_CHUNK_SIZE).forEach { chunk ->
            menuDao.deleteMenuSalesChannelOrderTypesByMenuIds(chunk)
        }
        if (orderTypes.isNotEmpty()) {
            menuDao.insertMenuSalesChannelOrderTypes(orderTypes)
        }
    }

    /**
     * Rows (menu 1, channel 3, type 10), (1, 3, 11) and (1, 4, 10) give {(1,3): [10, 11], (1,4):
     * [10]}. Callers fall back to an empty list for absent pairs.
     */
    override suspend fun buildOrderTypesMap(menuIds: List<Long>): Map<Pair<Long, Int>, List<Long>> {
        if (menuIds.isEmpty()) return emptyMap()
        val allRows = menuIds.chunked(SQL_IN_CHUNK_SIZE).flatMap { chunk ->
            menuDao.getOrderTypesByMenuIds(chunk)
        }
        return allRows.groupBy { Pair(it.menuId, it.salesChannelId) }
            .mapValues { entry -> entry.value.map { it.orderTypeId } }
    }
}
