package com.rennero.sellquick.commonclient.deliveryOptions.models

/** How the cart's goods reach the customer: delivered, or shipped to an address (a billed order). */
enum class DeliveryOptionMode {
    DELIVERY,
    SHIPPING_ADDRESS,
}
