package com.rennero.sellquick.domain.billingmappers

import com.google.gson.Gson
import com.rennero.sellquick.domain.DomainContext

/** Maps billing objects to their wire form. */
class BillingMapper(val domainContext: DomainContext) {
    private val gson = Gson()

    fun gson(): Gson = gson
}
