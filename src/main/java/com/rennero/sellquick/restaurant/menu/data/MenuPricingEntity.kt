package com.rennero.sellquick.restaurant.menu.data

/** Row of MenuPricing: a pricing rule of a menu. */
data class MenuPricingEntity(
    val id: Long = 0,
    val name: String = "",
    val statsFormatted: String = "",
    val pricingType: Int = 0,
    val pricingRule: Int = 0,
    val updatePriceBy: Int = 0,
    val value: String? = null,
    val roundOffType: Int = 0,
    val roundOffValue: String? = null,
    val customPricing: String = "",
    val availableForAllLocations: Boolean = false,
    val salesChannels: String = "",
    val associatedDiningAreas: String = "",
    val sortOrder: Int = 0,
    val menuId: Long = 0,
    val pricingTypeFormatted: String = "",
    val status: Int = 0,
    val allSalesChannels: Boolean = false,
)
