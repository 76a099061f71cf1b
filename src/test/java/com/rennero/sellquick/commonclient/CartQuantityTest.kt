/*
 * Checks CartFragment.changeQuantity against products written straight into the app database. It
 * covers rounding to the product's decimal digits, refusal above stock, discount and price-level
 * updates, and the guards that ignore a change. sku upserts a Product row and wraps what the DAO
 * reads back in a ProductSKU. show puts those SKUs into a fresh cart and attaches the fragment.
 * change idles the main looper so queued work has finished before each assertion.
 */
package com.rennero.sellquick.commonclient

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.sales.stockvalidator.ProductValidations.ValidationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartQuantityTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = CartFragment()

    /**
     * Every product is inventory tracked, forbids negative stock and keeps 2 decimal digits.
     * INSERT OR REPLACE lets a call reuse an id.
     */
    private fun sku(id: Long, stock: Double, quantity: Double, price: Double = 10.0): ProductSKU {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO Product (id, name, price, stock, isInventoryTracking, allowNegativeStock, decimalDigit) VALUES ($id, 'P$id', $price, $stock, 1, 0, 2)",
        )
        return ProductSKU(runBlocking { db.productDao().findItemById(id) }!!, -1, null, null).apply { this.quantity = quantity }
    }

    private fun show(vararg skus: ProductSKU): ShoppingCart {
        // Line ids are l0, l1 and so on, in argument order.
        fragment.useCart(ShoppingCart().apply { skus.forEachIndexed { i, s -> addLineItem(ShoppingCartLineItem("l$i", s)) } })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.cart
    }

    private fun change(position: Int, quantity: Double) {
        fragment.changeQuantity(position, quantity)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun quantityChangeIsRoundedToTheUnitCheckedAndApplied() {
        val cart = show(sku(71, 5.0, 1.0))
        // 3.456 is rounded to 2 digits, giving 3.46, and at 10.00 each the total is 34.60. The
        // operation flag is cleared afterwards.
        change(0, 3.456)
        assertEquals(3.46, cart.lineItems[0].quantity, 0.0)
        assertEquals("Total: 34.60", fragment.totalView.text.toString())
        assertFalse(fragment.cartOperation.inProgress)
        // more than the stock: refused by the reserver, with the reason
        change(0, 9.0)
        assertEquals(3.46, cart.lineItems[0].quantity, 0.0)
        // The refusal leaves the quantity at 3.46 and does not leave the operation marked in
        // progress.
        assertEquals("INSUFFICIENT_STOCK", ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.cartOperation.inProgress)
    }

    @Test
    fun decreaseOverStockStillGoesToTheStockCheck() {
        // a recalled line above today's stock: going down is not refused outright, but 3 > 2 is still short
        val cart = show(sku(72, 2.0, 4.0))
        change(0, 3.0)
        assertEquals(4.0, cart.lineItems[0].quantity, 0.0)
        assertEquals("Not enough stock for this quantity", ShadowToast.getTextOfLatestToast())
        // 2 equals the stock, so this change is applied.
        change(0, 2.0)
        assertEquals(2.0, cart.lineItems[0].quantity, 0.0)
    }

    @Test
    fun amountDiscountAndPriceLevelFollowTheNewQuantity() {
        val discounted = sku(73, 50.0, 5.0).apply { setDiscountType("Amount"); setDiscountValue(30.0) }
        val levelled = sku(74, 50.0, 1.0).apply { setPriceLevel(3, 8.0); setDiscountPercent(10.0) }
        val cart = show(discounted, levelled)
        change(0, 2.0)
        // a 30 discount on a line now worth 20 is dropped
        assertEquals(0.0, discounted.discountValue(), 0.0)
        // The second line switches to its level price of 8 and loses its 10% discount. The cart
        // total is then 2 × 10 + 2 × 8 = 36.
        change(1, 2.0)
        assertEquals(8.0, levelled.price, 0.0)
        assertEquals(0.0, levelled.discountPercent, 0.0)
        assertEquals("pricelist", levelled.priceSource)
        assertEquals(36.0, cart.total, 0.0)
    }

    @Test
    fun lockedCartOrBusyCartKeepsTheQuantity() {
        val cart = show(sku(75, 50.0, 1.0))
        // A locked cart and an operation already in progress both leave the quantity at 1.
        cart.isLocked = true
        change(0, 2.0)
        assertEquals(1.0, cart.lineItems[0].quantity, 0.0)
        cart.isLocked = false
        fragment.cartOperation.inProgress = true
        change(0, 2.0)
        assertEquals(1.0, cart.lineItems[0].quantity, 0.0)
    }

    @Test
    fun stockModesDecideTheCheck() {
        // Calls the stock validator directly in each mode for 3 units of a product holding 1. The
        // assertions rely on onSuccess having run before validate returns.
        val validator = AppContext.instance(activity).salesContext().stockValidator()
        val short = sku(76, 1.0, 1.0)
        val cart = ShoppingCart().apply { addLineItem(ShoppingCartLineItem("x", short)) }
        fun answer(mode: ValidationResult): Any? {
            var result: Any? = null
            validator.validate(mode, short, 3.0, object : GftUtilsCompanion() {
                override fun onSuccess(result0: Any?) { result = result0 }
                override fun onError(error: Throwable) {}
            }, activity as Activity, cart)
            return result
        }
        // OFFLINE and BLOCK both refuse the short request, while NO lets it pass.
        assertEquals(false, answer(ValidationResult.OFFLINE))
        assertEquals(true, answer(ValidationResult.NO))
        assertEquals(false, answer(ValidationResult.BLOCK))
        // For this product, the ReserveStock tag and false, the reservation policy answers
        // OFFLINE.
        assertEquals(ValidationResult.OFFLINE, AppContext.instance(activity).salesContext().reservationPolicy().validationResultFor(76, "ReserveStock", false))
    }
}
