package com.rennero.sellquick.sales.stockvalidator

import com.rennero.sellquick.sales.stockvalidator.ProductValidations.ValidationResult

/** Which stock check a policy (e.g. "ReserveStock") asks for: the back end's while online, else this device's. */
class ReservationPolicy {
    fun validationResultFor(itemId: Long, policy: String, online: Boolean): ValidationResult =
        if (online) ValidationResult.CHECK else ValidationResult.OFFLINE
}
