package com.rennero.sellquick.sales.stockvalidator

import com.rennero.sellquick.sales.stockvalidator.ProductValidations.ValidationResult

/**
 * Which stock check a policy (e.g. "ReserveStock") asks for. The setting of that name can say "No"
 * (sell without a check) or "Block" (no sale); otherwise it is the back end's check while online,
 * else this device's.
 */
class ReservationPolicy(private val config: com.rennero.sellquick.domain.ConfigSettings? = null) {
    fun validationResultFor(itemId: Long, policy: String, online: Boolean): ValidationResult =
        when (config?.getSetting(policy)?.dataValue()?.trim()?.lowercase()) {
            "no" -> ValidationResult.NO
            "block" -> ValidationResult.BLOCK
            else -> if (online) ValidationResult.CHECK else ValidationResult.OFFLINE
        }

    /** The stock check for [stockKey] under [policy]: the same as [validationResultFor]. */
    fun getStockMode(stockKey: Long, policy: String, online: Boolean): ValidationResult = validationResultFor(stockKey, policy, online)
}
