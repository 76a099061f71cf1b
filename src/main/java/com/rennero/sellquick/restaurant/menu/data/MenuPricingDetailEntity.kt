package com.rennero.sellquick.restaurant.menu.data

/** Row of MenuPricingDetail: the value a pricing rule gives one entity. */
data class MenuPricingDetailEntity(
    val id: Long = 0,
    val entityId: Long = 0,
    val entityTypeFormatted: String = "",
    val statsFormatted: String = "",
    val entityType: Int = 0,
    val pricingRuleFormatted: String = "",
    val pricingRule: Int = 0,
    val value: String = "",
    val pricingId: Long = 0,
    val status: Int = 0,
)
