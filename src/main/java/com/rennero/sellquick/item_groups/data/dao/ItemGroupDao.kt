package com.rennero.sellquick.item_groups.data.dao

import com.rennero.sellquick.item_groups.domain.model.ItemGroup

interface ItemGroupDao {
    suspend fun findItemGroup(groupId: String): ItemGroup?

    /** Writes the groups with their attributes and options, in one transaction. */
    suspend fun insertAll(groups: List<ItemGroup>)
}
