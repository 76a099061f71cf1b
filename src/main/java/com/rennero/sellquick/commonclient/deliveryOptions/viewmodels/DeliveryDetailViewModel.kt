package com.rennero.sellquick.commonclient.deliveryOptions.viewmodels

import androidx.lifecycle.ViewModel
import com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress
import com.rennero.sellquick.domain.cart.ShoppingCart
import kotlinx.coroutines.flow.MutableStateFlow

/** The delivery detail screen of [cart]: the address [addressId] shown, and confirmed as the cart's delivery address. */
class DeliveryDetailViewModel(val cart: ShoppingCart, val addressId: Long, address: DeliveryAddress?) : ViewModel() {
    val address = MutableStateFlow(address)

    /** The shown address becomes the cart's delivery address. */
    fun confirm() {
        cart.deliveryAddress = address.value
    }
}
