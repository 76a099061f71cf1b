package com.rennero.sellquick.restaurant.menu.data

/** Row of MenuItems: an item placed in a menu group. */
data class MmsMenuItemsWithoutModifier(
    val menuItemId: Long = 0,
    val itemType: Int = 0,
    val itemTypeFormatted: String = "",
    val rate: String? = null,
    val maxRate: String? = null,
    val minRate: String? = null,
    val menuId: Long = 0,
    val customPricing: String = "",
    val lastModifiedTime: Long = 0,
    val itemId: Long = 0,
    val displayName: String? = null,
    val statusFormatted: String = "",
    val menuGroupId: Long = 0,
    val name: String? = null,
    val status: Int = 0,
    val rank: String? = null,
    val excludedModifierIds: String? = null,
    val menuLevelImage: String? = null,
)
