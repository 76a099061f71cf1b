package com.rennero.sellquick.restaurant.menu.data

/** Row of MenuGroup: a section of a menu; [parentId] is set on sub-groups. */
data class MenuGroupEntity(
    val id: Long = 0,
    val menuId: Long = 0,
    val parentId: Long? = null,
    val name: String = "",
    val imageUrl: String? = null,
    val lastModifiedTime: Long = 0,
    val hasCustomAvailability: Boolean = false,
    val availability: String? = null,
    val statusFormatted: String = "",
    val sortOrder: Int = 0,
    val status: Int = 0,
)
