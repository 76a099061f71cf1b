package com.rennero.sellquick.deliveryAddress.domain.model

/** A customer's delivery address (a DeliveryAddress row). */
data class DeliveryAddress(
    val id: Long,
    val customerId: Long,
    val shippingName: String,
    val address: String,
)
