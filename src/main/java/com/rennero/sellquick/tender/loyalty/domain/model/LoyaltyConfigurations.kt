package com.rennero.sellquick.tender.loyalty.domain.model

/** A loyalty programme's settings: whether the organisation runs it, what a point is worth, the fewest points to redeem. */
data class LoyaltyConfigurations(
    val isLoyaltyEnabledInOrg: Boolean,
    val eachPointInMoney: Double,
    val minRequiredRedeemPoints: Double,
)
