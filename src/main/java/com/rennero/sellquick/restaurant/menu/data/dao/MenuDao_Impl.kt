/*
 * Answers every MenuDao call with hand-written SQL over three private helpers: rows reads a query
 * into a list through a per-row mapper, write runs a DELETE in a transaction, and insert replays
 * one compiled INSERT OR REPLACE for each entity of a batch. Arguments are bound by position
 * through bindAll, and marks turns each id list into one placeholder per id, so every call site
 * must pass its arguments in placeholder order. The mappers read columns by name, and menu reads
 * go through withChannels, which runs a second query to attach each menu's MenuSalesChannel rows.
 */
package com.rennero.sellquick.restaurant.menu.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteProgram
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import com.rennero.sellquick.restaurant.menu.data.MenuGroupEntity
import com.rennero.sellquick.restaurant.menu.data.MenuPricingDetailEntity
import com.rennero.sellquick.restaurant.menu.data.MenuPricingEntity
import com.rennero.sellquick.restaurant.menu.data.MenuSalesChannelEntity
import com.rennero.sellquick.restaurant.menu.data.MmsMenuItemsWithoutModifier
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMaster
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMasterConverters
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannel
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannelOrderType
import java.util.concurrent.Callable

/** Room DAO over the menu tables, written in the shape Room generates. Status 1 is an active row. */
@Suppress("LocalVariableName")
public class MenuDao_Impl(
    __db: DalnovikAppDatabase_Impl,
) : MenuDao {
    /**
     * Only the RoomDatabase surface is kept: queries, compiled statements and the transactions
     * CoroutinesRoom opens.
     */
    private val __db: RoomDatabase = __db
    /**
     * Turns the availability list into its stored string on insert and back into a list on read;
     * both directions must go through this one converter.
     */
    private val __converters = MenuMasterConverters()

    // ---- MenuMaster ----
    override suspend fun getMenuMasterRow(id: Long): MenuMasterRow? =
        withChannels(rows("SELECT * FROM MenuMaster WHERE id = ?", listOf(id), ::menu)).firstOrNull()

    /**
     * Menus are sorted by name, then withChannels runs one more query for the channel rows of all
     * of them at once.
     */
    override suspend fun getAllActiveMenuMasterRows(): List<MenuMasterRow> =
        withChannels(rows("SELECT * FROM MenuMaster WHERE status = $ACTIVE ORDER BY name", emptyList(), ::menu))

    /**
     * A menu is returned only when it is active and holds an active MenuItems row for the item; no
     * channel rows are attached.
     */
    override suspend fun getMenusByItemId(itemId: Long): List<MenuMaster> = rows(
        "SELECT * FROM MenuMaster WHERE status = $ACTIVE AND id IN (SELECT menu_id FROM MenuItems WHERE item_id = ? AND status = $ACTIVE)",
        listOf(itemId), ::menu,
    )

    /**
     * INSERT OR REPLACE swaps out a whole row that collides on a key, so a re-sent menu overwrites
     * every column; salesChannels is not written here.
     */
    override suspend fun insertMenuMasters(menus: List<MenuMaster>) = insert(
        "INSERT OR REPLACE INTO `MenuMaster` (`id`,`name`,`description`,`available_for_all_locations`,`last_modified_time`,`availability`,`status_formatted`,`status`,`all_sales_channels`) VALUES (?,?,?,?,?,?,?,?,?)",
        menus,
    ) { listOf(it.id, it.name, it.description, it.availableForAllLocations, it.lastModifiedTime, __converters.fromStringList(it.availability), it.statusFormatted, it.status, it.allSalesChannels) }

    /**
     * An empty list gives IN (), which SQLite accepts and which matches no row; child tables are
     * not touched.
     */
    override suspend fun deleteMenus(menuIds: List<Long>) = write("DELETE FROM MenuMaster WHERE id IN (${marks(menuIds.size)})", menuIds)

    override suspend fun clearMenuMaster() = write("DELETE FROM MenuMaster", emptyList())

    // ---- MenuSalesChannel ----
    override suspend fun insertMenuSalesChannels(channels: List<MenuSalesChannelEntity>) = insert(
        "INSERT OR REPLACE INTO `MenuSalesChannel` (`menu_id`,`sales_channel_id`,`sales_channel_formatted`) VALUES (?,?,?)", channels,
    ) { listOf(it.menuId, it.salesChannelId, it.salesChannelFormatted) }

    /**
     * Channel rows of a deleted menu stay until this runs for the same ids, as deleteMenus does
     * not remove them.
     */
    override suspend fun deleteMenuSalesChannelsByMenuIds(menuIds: List<Long>) =
        write("DELETE FROM MenuSalesChannel WHERE menu_id IN (${marks(menuIds.size)})", menuIds)

    override suspend fun clearMenuSalesChannels() = write("DELETE FROM MenuSalesChannel", emptyList())

    /** Channels of the active menus holding the items, either directly or as variants of an item group (Product.group_id). */
    override suspend fun getSalesChannelsByItemIds(itemIds: List<Long>): List<MenuSalesChannel> {
        // The placeholder list is built once and used for both IN clauses, so the ids are bound
        // twice: for [5, 9] the arguments are 5, 9, 5, 9, the first pair for direct items and the
        // second for the Product lookup.
        val marks = marks(itemIds.size)
        // UNION drops duplicate (channel id, formatted name) pairs, so a channel shared by several
        // menus, or reached by both branches, appears once.
        return rows(
            "SELECT sc.sales_channel_id, sc.sales_channel_formatted FROM MenuSalesChannel sc JOIN MenuItems mi ON mi.menu_id = sc.menu_id " +
                "JOIN MenuMaster m ON m.id = sc.menu_id WHERE m.status = $ACTIVE AND mi.status = $ACTIVE AND mi.item_id IN ($marks) " +
                "UNION SELECT sc.sales_channel_id, sc.sales_channel_formatted FROM MenuSalesChannel sc JOIN MenuItems mi ON mi.menu_id = sc.menu_id " +
                "JOIN MenuMaster m ON m.id = sc.menu_id WHERE m.status = $ACTIVE AND mi.status = $ACTIVE " +
                "AND mi.item_id IN (SELECT group_id FROM Product WHERE item_id IN ($marks) AND group_id IS NOT NULL)",
            itemIds + itemIds,
        ) { MenuSalesChannel(it.getInt(0), it.getString(1)) }
    }

    // ---- MenuSalesChannelOrderType ----
    override suspend fun insertMenuSalesChannelOrderTypes(orderTypes: List<MenuSalesChannelOrderType>) = insert(
        "INSERT OR REPLACE INTO `MenuSalesChannelOrderType` (`menu_id`,`sales_channel_id`,`order_type_id`) VALUES (?,?,?)", orderTypes,
    ) { listOf(it.menuId, it.salesChannelId, it.orderTypeId) }

    override suspend fun deleteMenuSalesChannelOrderTypesByMenuIds(menuIds: List<Long>) =
        write("DELETE FROM MenuSalesChannelOrderType WHERE menu_id IN (${marks(menuIds.size)})", menuIds)

    override suspend fun clearMenuSalesChannelOrderTypes() = write("DELETE FROM MenuSalesChannelOrderType", emptyList())

    /**
     * Rows of all given menus are sorted together by order type id, not grouped by menu.
     */
    override suspend fun getOrderTypesByMenuIds(menuIds: List<Long>): List<MenuSalesChannelOrderType> = rows(
        "SELECT menu_id, sales_channel_id, order_type_id FROM MenuSalesChannelOrderType WHERE menu_id IN (${marks(menuIds.size)}) ORDER BY order_type_id",
        menuIds,
    ) { MenuSalesChannelOrderType(it.getLong(0), it.getInt(1), it.getLong(2)) }

    // ---- MenuGroup ----
    override suspend fun insertMenuGroups(groups: List<MenuGroupEntity>) = insert(
        "INSERT OR REPLACE INTO `MenuGroup` (`id`,`menu_id`,`parent_id`,`name`,`image_url`,`last_modified_time`,`has_custom_availability`,`availability`,`status_formatted`,`sort_order`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
        groups,
    ) { listOf(it.id, it.menuId, it.parentId, it.name, it.imageUrl, it.lastModifiedTime, it.hasCustomAvailability, it.availability, it.statusFormatted, it.sortOrder, it.status) }

    /**
     * Top-level groups and sub-groups come back in one flat list ordered by sort_order; nesting
     * them by parent_id is left to the caller.
     */
    override suspend fun getMenuGroupsByMenuId(menuId: Long): List<MenuGroupEntity> =
        rows("SELECT * FROM MenuGroup WHERE menu_id = ? AND status = $ACTIVE ORDER BY sort_order", listOf(menuId), ::group)

    override suspend fun getMenuGroupsByMenuIds(menuIds: List<Long>): List<MenuGroupEntity> =
        rows("SELECT * FROM MenuGroup WHERE menu_id IN (${marks(menuIds.size)}) AND status = $ACTIVE ORDER BY sort_order", menuIds, ::group)

    override suspend fun getMenuGroupById(id: Long): MenuGroupEntity? =
        rows("SELECT * FROM MenuGroup WHERE id = ?", listOf(id), ::group).firstOrNull()

    override suspend fun clearMenuGroups() = write("DELETE FROM MenuGroup", emptyList())

    // ---- MenuItems ----
    override suspend fun insertMenuItems(items: List<MmsMenuItemsWithoutModifier>) = insert(
        "INSERT OR REPLACE INTO `MenuItems` (`menu_item_id`,`item_type`,`item_type_formatted`,`rate`,`max_rate`,`min_rate`,`menu_id`,`custom_pricing`,`last_modified_time`,`item_id`,`display_name`,`status_formatted`,`menu_group_id`,`name`,`status`,`rank`,`excluded_modifier_ids`,`menu_level_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        items,
    ) {
        // The order of these values must match the column list above, since bindAll binds by
        // position only; a swapped pair would go into the wrong column without any error.
        listOf(it.menuItemId, it.itemType, it.itemTypeFormatted, it.rate, it.maxRate, it.minRate, it.menuId, it.customPricing, it.lastModifiedTime,
            it.itemId, it.displayName, it.statusFormatted, it.menuGroupId, it.name, it.status, it.rank, it.excludedModifierIds, it.menuLevelImage)
    }

    /**
     * Rows with a null rank sort first, as SQLite places NULL lowest in ascending order.
     */
    override suspend fun getMenuItemsByMenuId(menuId: Long): List<MmsMenuItemsWithoutModifier> =
        rows("SELECT * FROM MenuItems WHERE menu_id = ? AND status = $ACTIVE ORDER BY rank", listOf(menuId), ::item)

    override suspend fun getMenuItemsByItemIds(itemIds: List<Long>): List<MmsMenuItemsWithoutModifier> =
        rows("SELECT * FROM MenuItems WHERE item_id IN (${marks(itemIds.size)}) AND status = $ACTIVE ORDER BY rank", itemIds, ::item)

    override suspend fun getMenuItemsByItemIdAndMenuId(menuId: Long, itemIds: List<Long>): List<MmsMenuItemsWithoutModifier> = rows(
        "SELECT * FROM MenuItems WHERE menu_id = ? AND item_id IN (${marks(itemIds.size)}) AND status = $ACTIVE ORDER BY rank",
        listOf(menuId) + itemIds, ::item,
    )

    override suspend fun getItemIdsByMenuGroupId(groupId: Long): List<Long> =
        rows("SELECT item_id FROM MenuItems WHERE menu_group_id = ? AND status = $ACTIVE ORDER BY rank", listOf(groupId)) { it.getLong(0) }

    /**
     * DISTINCT collapses an item placed in several groups of the same menu into one id.
     */
    override suspend fun getItemIdsByMenuId(menuId: Long): List<Long> =
        rows("SELECT DISTINCT item_id FROM MenuItems WHERE menu_id = ? AND status = $ACTIVE", listOf(menuId)) { it.getLong(0) }

    override suspend fun getItemIdsByGroupIds(groupIds: List<Long>): List<MenuGroupItemRow> = rows(
        "SELECT menu_group_id, item_id FROM MenuItems WHERE menu_group_id IN (${marks(groupIds.size)}) AND status = $ACTIVE ORDER BY rank",
        groupIds,
    ) { MenuGroupItemRow(it.getLong(0), it.getLong(1)) }

    override suspend fun getMenuIdsByItemIds(itemIds: List<Long>): List<ItemMenuRow> = rows(
        "SELECT DISTINCT item_id, menu_id FROM MenuItems WHERE item_id IN (${marks(itemIds.size)}) AND status = $ACTIVE", itemIds,
    ) { ItemMenuRow(it.getLong(0), it.getLong(1)) }

    override suspend fun getDistinctActiveItemIds(): List<Long> =
        rows("SELECT DISTINCT item_id FROM MenuItems WHERE status = $ACTIVE", emptyList()) { it.getLong(0) }

    override suspend fun getResolvedItemIds(itemIds: List<Long>, isExcluded: Boolean): Map<Long, Long?> {
        // The flag is bound as the last argument: with 1 the ? = 1 test passes every product, with
        // 0 only products whose isExcludedInProfile is 0 or NULL remain, as IFNULL counts NULL as
        // not excluded.
        val found = rows(
            "SELECT item_id, id FROM Product WHERE item_id IN (${marks(itemIds.size)}) AND (? = 1 OR IFNULL(isExcludedInProfile, 0) = 0)",
            itemIds + (if (isExcluded) 1L else 0L),
        ) { it.getLong(0) to it.getLong(1) }.toMap()
        // Every requested id keeps a key, mapped to null when no Product row matched: for [3, 7]
        // where only 3 has product 40, the result is {3=40, 7=null}; if several products share an
        // item id, the last one read wins.
        return itemIds.associateWith { found[it] }
    }

    /**
     * isNull is checked first so a missing image maps to null rather than to a string.
     */
    override suspend fun getImageUrlsByItemIds(itemIds: List<Long>): Map<Long, String?> = rows(
        "SELECT item_id, menu_level_image FROM MenuItems WHERE item_id IN (${marks(itemIds.size)})", itemIds,
    ) { it.getLong(0) to (if (it.isNull(1)) null else it.getString(1)) }.toMap()

    override suspend fun clearMenuItems() = write("DELETE FROM MenuItems", emptyList())

    // ---- MenuPricing ----
    override suspend fun insertMenuPricing(pricing: List<MenuPricingEntity>) = insert(
        "INSERT OR REPLACE INTO `MenuPricing` (`id`,`name`,`stats_formatted`,`pricing_type`,`pricing_rule`,`update_price_by`,`value`,`round_off_type`,`round_off_value`,`custom_pricing`,`available_for_all_locations`,`sales_channels`,`associated_dining_areas`,`sort_order`,`menu_id`,`pricing_type_formatted`,`status`,`all_sales_channels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        pricing,
    ) {
        listOf(it.id, it.name, it.statsFormatted, it.pricingType, it.pricingRule, it.updatePriceBy, it.value, it.roundOffType, it.roundOffValue,
            it.customPricing, it.availableForAllLocations, it.salesChannels, it.associatedDiningAreas, it.sortOrder, it.menuId,
            it.pricingTypeFormatted, it.status, it.allSalesChannels)
    }

    override suspend fun getMenuPricingByMenuId(menuId: Long): List<MenuPricingEntity> =
        rows("SELECT * FROM MenuPricing WHERE menu_id = ? AND status = $ACTIVE ORDER BY sort_order", listOf(menuId), ::pricing)

    override suspend fun getMenuPricingByMenuIds(menuIds: List<Long>): List<MenuPricingEntity> =
        rows("SELECT * FROM MenuPricing WHERE menu_id IN (${marks(menuIds.size)}) AND status = $ACTIVE ORDER BY sort_order", menuIds, ::pricing)

    /**
     * Removes only MenuPricing rows by their own ids; MenuPricingDetail rows that point at them
     * through pricing_id stay.
     */
    override suspend fun deleteMenuPricing(ids: List<Long>) = write("DELETE FROM MenuPricing WHERE id IN (${marks(ids.size)})", ids)

    override suspend fun clearMenuPricing() = write("DELETE FROM MenuPricing", emptyList())

    // ---- MenuPricingDetail ----
    override suspend fun insertMenuPricingDetails(details: List<MenuPricingDetailEntity>) = insert(
        "INSERT OR REPLACE INTO `MenuPricingDetail` (`id`,`entity_id`,`entity_type_formatted`,`stats_formatted`,`entity_type`,`pricing_rule_formatted`,`pricing_rule`,`value`,`pricing_id`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)",
        details,
    ) { listOf(it.id, it.entityId, it.entityTypeFormatted, it.statsFormatted, it.entityType, it.pricingRuleFormatted, it.pricingRule, it.value, it.pricingId, it.status) }

    override suspend fun getMenuPricingDetailByPricingIds(pricingIds: List<Long>): List<MenuPricingDetailEntity> = rows(
        "SELECT * FROM MenuPricingDetail WHERE pricing_id IN (${marks(pricingIds.size)}) AND status = $ACTIVE", pricingIds,
    ) {
        // Every string column here is read with !!, value included, so a NULL in any of them fails
        // the read with NullPointerException; pricing(), by contrast, lets value be null.
        MenuPricingDetailEntity(it.long("id"), it.long("entity_id"), it.str("entity_type_formatted")!!, it.str("stats_formatted")!!, it.int("entity_type"),
            it.str("pricing_rule_formatted")!!, it.int("pricing_rule"), it.str("value")!!, it.long("pricing_id"), it.int("status"))
    }

    override suspend fun clearMenuPricingDetail() = write("DELETE FROM MenuPricingDetail", emptyList())

    // ---- rows ----
    private suspend fun withChannels(menus: List<MenuMaster>): List<MenuMasterRow> {
        // Skips the channel query when there is no menu, which also avoids an empty IN list.
        if (menus.isEmpty()) return emptyList()
        val ids = menus.map { it.id }
        // One query fetches the channels of every menu, then groupBy buckets them by menu id.
        val channels = rows("SELECT * FROM MenuSalesChannel WHERE menu_id IN (${marks(ids.size)})", ids) {
            MenuSalesChannelEntity(it.long("menu_id"), it.int("sales_channel_id"), it.str("sales_channel_formatted")!!)
        }.groupBy { it.menuId }
        // Menu order is kept; a menu with no channel row gets an empty list, not null.
        return menus.map { MenuMasterRow(it, channels[it.id] ?: emptyList()) }
    }

    /**
     * Columns are fetched by name and in constructor order; integer flags become true when
     * non-zero, a NULL availability becomes an empty list, and a NULL name or status_formatted
     * throws.
     */
    private fun menu(c: Cursor) = MenuMaster(
        c.long("id"), c.str("name")!!, c.str("description"), c.int("available_for_all_locations") != 0, c.long("last_modified_time"),
        __converters.toStringList(c.str("availability")) ?: emptyList(), c.str("status_formatted")!!, c.int("status"), c.int("all_sales_channels") != 0,
    )

    /**
     * parent_id goes through longOrNull so a top-level group keeps null rather than a number read
     * from NULL.
     */
    private fun group(c: Cursor) = MenuGroupEntity(
        c.long("id"), c.long("menu_id"), c.longOrNull("parent_id"), c.str("name")!!, c.str("image_url"), c.long("last_modified_time"),
        c.int("has_custom_availability") != 0, c.str("availability"), c.str("status_formatted")!!, c.int("sort_order"), c.int("status"),
    )

    private fun item(c: Cursor) = MmsMenuItemsWithoutModifier(
        c.long("menu_item_id"), c.int("item_type"), c.str("item_type_formatted")!!, c.str("rate"), c.str("max_rate"), c.str("min_rate"),
        c.long("menu_id"), c.str("custom_pricing")!!, c.long("last_modified_time"), c.long("item_id"), c.str("display_name"),
        c.str("status_formatted")!!, c.long("menu_group_id"), c.str("name"), c.int("status"), c.str("rank"), c.str("excluded_modifier_ids"),
        c.str("menu_level_image"),
    )

    /**
     * value and round_off_value may be NULL; every other string column is forced with !!.
     */
    private fun pricing(c: Cursor) = MenuPricingEntity(
        c.long("id"), c.str("name")!!, c.str("stats_formatted")!!, c.int("pricing_type"), c.int("pricing_rule"), c.int("update_price_by"),
        c.str("value"), c.int("round_off_type"), c.str("round_off_value"), c.str("custom_pricing")!!, c.int("available_for_all_locations") != 0,
        c.str("sales_channels")!!, c.str("associated_dining_areas")!!, c.int("sort_order"), c.long("menu_id"), c.str("pricing_type_formatted")!!,
        c.int("status"), c.int("all_sales_channels") != 0,
    )

    // ---- statements ----
    private suspend fun <T> rows(sql: String, args: List<Any>, map: (Cursor) -> T): List<T> {
        // The statement is sized for the argument count and bound before the query runs outside
        // any transaction; it is released together with the cursor in the finally block.
        val _statement = acquire(sql, args.size)
        bindAll(_statement, args)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Capacity is presized from the cursor count; each row is mapped while the cursor
                // sits on it, so the mapper must not keep the cursor.
                val _result = ArrayList<T>(_cursor.count)
                while (_cursor.moveToNext()) _result.add(map(_cursor))
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    private suspend fun write(sql: String, args: List<Any>) {
        // Runs inside a transaction; the statement is compiled on each call and closed in finally,
        // and the count of changed rows is dropped.
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __db.compileStatement(sql)
            try {
                bindAll(_stmt, args)
                _stmt.executeUpdateDelete()
            } finally {
                _stmt.close()
            }
        })
    }

    private suspend fun <T> insert(sql: String, entities: List<T>, values: (T) -> List<Any?>) {
        // An empty batch returns before opening a transaction.
        if (entities.isEmpty()) return
        // The whole batch shares one transaction and one compiled statement, so an exception on
        // any row propagates and Room does not commit the batch.
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __db.compileStatement(sql)
            try {
                for (entity in entities) {
                    // Bindings are cleared before each row so a value from the previous entity
                    // cannot carry into this one.
                    _stmt.clearBindings()
                    bindAll(_stmt, values(entity))
                    _stmt.executeInsert()
                }
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * SQLite bind indexes are 1-based, hence i + 1. Booleans become 1 or 0, any Number is bound
     * through toLong so a Double loses its fraction, null binds NULL and everything else binds its
     * toString.
     */
    private fun bindAll(program: SupportSQLiteProgram, args: List<Any?>) = args.forEachIndexed { i, value ->
        when (value) {
            null -> program.bindNull(i + 1)
            is Boolean -> program.bindLong(i + 1, if (value) 1 else 0)
            is Number -> program.bindLong(i + 1, value.toLong())
            else -> program.bindString(i + 1, value.toString())
        }
    }

    /**
     * Builds the placeholder text for an IN clause: a count of 3 gives ?,?,? and 0 gives an empty
     * string.
     */
    private fun marks(count: Int) = StringBuilder().also { appendPlaceholders(it, count) }.toString()

    /**
     * These lookups throw IllegalArgumentException when the column is missing from the result,
     * which fails the whole read.
     */
    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))
    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.str(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.longOrNull(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    private companion object {
        /**
         * Interpolated into the SQL text as a literal, not bound as an argument.
         */
        const val ACTIVE = 1
    }
}
