/*
 * Builds DeliveryDetailViewModel through its factory and checks three things. The model works on
 * the shared cart from CartHolder. It exposes the address id it was given. On confirm it stores
 * the given address on that cart. The address is cleared at the end because the shared cart
 * outlives the test.
 */
package com.rennero.sellquick.commonclient.deliveryOptions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.deliveryOptions.viewmodels.DeliveryDetailViewModel
import com.rennero.sellquick.commonclient.deliveryOptions.viewmodels.DeliveryDetailViewModelFactory
import com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryDetailTest {
    @Test
    fun theDetailScreenConfirmsItsAddressForTheCartBeingSold() {
        val address = DeliveryAddress(7, 3, "Asha", "12 Lake Road")
        val model = ViewModelProvider(ViewModelStore(), DeliveryDetailViewModelFactory(7, address))[DeliveryDetailViewModel::class.java]
        assertSame(CartHolder.getCart(), model.cart)
        assertEquals(7L, model.addressId)
        model.confirm()
        assertSame(address, CartHolder.getCart().deliveryAddress)
        CartHolder.getCart().deliveryAddress = null
    }
}
