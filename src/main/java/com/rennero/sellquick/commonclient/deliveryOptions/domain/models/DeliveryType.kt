package com.rennero.sellquick.commonclient.deliveryOptions.domain.models

/** A delivery (fulfilment) type, e.g. "Fulfill Now". */
data class DeliveryType(var id: Long = 0L, var deliveryType: String? = null)
