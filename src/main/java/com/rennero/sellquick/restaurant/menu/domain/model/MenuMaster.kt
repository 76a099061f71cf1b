package com.rennero.sellquick.restaurant.menu.domain.model

/** A menu (row of MenuMaster); [salesChannels] is filled from MenuSalesChannel and is not a column. */
data class MenuMaster(
    val id: Long = 0,
    val name: String = "",
    val description: String? = null,
    val availableForAllLocations: Boolean = false,
    val lastModifiedTime: Long = 0,
    /** Stored as a JSON array of strings (MenuMasterConverters). */
    val availability: List<String> = emptyList(),
    val statusFormatted: String = "",
    val status: Int = 0,
    val allSalesChannels: Boolean = false,
) {
    var salesChannels: List<MenuSalesChannel>? = null
}
