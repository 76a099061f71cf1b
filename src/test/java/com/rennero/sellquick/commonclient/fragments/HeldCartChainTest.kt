/*
 * Tests two uses of HeldCartCallback on the sales screen's cart fragment. In the first, a cart is
 * held as an order through onHeldCartOrder. The test checks that the order handler took it, that
 * the new customer and address were written to Customers and DeliveryAddress, and that the
 * callback answered with the invoice prefix, order id and cart UUID. An onError call is checked to
 * clear the progress flag and pass on the same error. In the second, the list-driven callback is
 * expected to empty its held-cart list on success and call its done step once, and not at all
 * after an error.
 */
package com.rennero.sellquick.commonclient.fragments

import android.content.Intent
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.commondomain.models.Order
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.CartSummary
import com.rennero.sellquick.domain.cart.HeldCartViewModel
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.events.UpdateCartEvent
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.sales.stockvalidator.StockValidationAccepted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A cart held as a back-office order (HeldCartCallback → ChainedCallback), and the held carts' stock checks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class HeldCartChainTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    private val cart = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get().shoppingCartFragment

    @After
    fun dropWorkManager() = androidx.work.impl.WorkManagerImpl.setDelegate(null)

    /**
     * Keeps the last result or error so a test can read it once the call returns; no waiting
     * follows, so the tests expect the answer to arrive during the call.
     */
    private class Answer : GftUtilsCompanion() {
        var result: Any? = null
        var error: Throwable? = null
        override fun onSuccess(result: Any?) { this.result = result }
        override fun onError(error: Throwable) { this.error = error }
    }

    /**
     * Reads the first column of the first row, as a COUNT(*) query gives it; use closes the
     * cursor.
     */
    private fun count(sql: String) = db.query(sql).use { it.moveToFirst(); it.getInt(0) }

    private fun hold(order: Order): Answer {
        // The customer is flagged as new; the test expects it and its address to be saved to the
        // device tables.
        val customer = CustomerViewModel(21, "Mina").apply { isNewCustomer = true }
        val address = ShippingAddressViewModel().apply { id = 31; customerId = 21; shippingName = "Mina"; this.address = "1 Hill Road" }
        // The Answer is passed in as the callback and also returned, so the test can read what it
        // received.
        return Answer().also { cart.onHeldCartOrder(order, UpdateCartEvent("INV-", "uuid-1"), CartSummary(customer, address), it) }
    }

    @Test
    fun aHeldOrderIsHandledItsCustomerAndAddressSavedAndItsKeysAnswered() {
        // One connected printer row must exist for the order to be handled; the second half of the
        // test deletes it.
        db.execSQL("INSERT OR REPLACE INTO Printer VALUES ('p1', 'Front', 'thermal', 'bluetooth', 'connected', 0, 0, 0, '', '', 'AA')")
        val order = Order(41, "uuid-1")
        val answer = hold(order)
        assertEquals(listOf(order), cart.orderHandler.handledOrders)
        // The order id comes back as the string "41", not as a number.
        assertEquals(hashMapOf("invoicePrefix" to "INV-", "id" to "41", "shoppingCartUUID" to "uuid-1"), answer.result)
        assertEquals(1, count("SELECT COUNT(*) FROM Customers WHERE id = 21 AND name = 'Mina'"))
        assertEquals(1, count("SELECT COUNT(*) FROM DeliveryAddress WHERE id = 31 AND customerId = 21"))

        // Without a printer to print on the order is not handled, but the keys still come back.
        db.execSQL("DELETE FROM Printer")
        val second = hold(Order(42, "uuid-1"))
        // Still one handled order: order 42 was not added.
        assertEquals(1, cart.orderHandler.handledOrders.size)
        assertEquals("42", (second.result as Map<*, *>)["id"])

        // A failed order resets the cart's progress and reports the error.
        cart.cartStore.uiState.progress.running = true
        val failed = Answer()
        val error = IllegalStateException("order not saved")
        // A summary with no customer or address is enough for the error path.
        HeldCartCallback(cart, UpdateCartEvent("INV-", "uuid-2"), CartSummary(null, null), failed).onError(error)
        assertFalse(cart.cartStore.uiState.progress.running)
        assertSame(error, failed.error)
    }

    @Test
    fun theHeldCartsAreCheckedOneAfterAnotherUntilNoneIsLeft() {
        val held = mutableListOf(HeldCartViewModel(ShoppingCart()), HeldCartViewModel(ShoppingCart()), HeldCartViewModel(ShoppingCart()))
        var done = 0
        // StockValidationAccepted(false) is fed in as a successful stock check; afterwards all
        // three held carts are gone from the list and done has run once.
        HeldCartCallback(AppDatabase.getInstance(), "cart-1", held) { done++ }.onSuccess(StockValidationAccepted(false))
        assertTrue(held.isEmpty())
        assertEquals(1, done)
        // An error ends the chain without the done step.
        HeldCartCallback(AppDatabase.getInstance(), "cart-1", mutableListOf(HeldCartViewModel(ShoppingCart()))) { done++ }
            .onError(IllegalStateException("stock check failed"))
        // done is still 1 from the successful chain above.
        assertEquals(1, done)
    }
}
