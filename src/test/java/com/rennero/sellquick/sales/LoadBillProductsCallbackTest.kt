/*
 * Tests how LoadBillProductsCallback fills the cart of a SalesActivity launched under Robolectric.
 * Each test first writes rows straight into the Room database with raw SQL. It then builds a
 * callback over the cart's domain context and calls its onSuccess or onError. The assertions read
 * the screen's cart fragment and the ProductHolder singleton, which the callback writes to. JUnit
 * builds a fresh instance for each test, so the fields give each test its own launched activity,
 * and the @After hook stops register syncs and clears the WorkManager delegate so neither carries
 * into the next test.
 */
package com.rennero.sellquick.sales

import android.content.Intent
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.commondomain.viewmodels.WeighableFieldDetail
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.customer.CustomerHolder
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.sales.mappers.LoadBillMapper
import com.rennero.sellquick.sales.mappers.LoadBillProductsCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import salescontext.SalesContext

/** A bill loaded into the sales screen's cart: its items come in, or the customer and bill state go back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class LoadBillProductsCallbackTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is the writable SQLite handle under the Room database, so seeded rows are visible to
     * the DAOs the callback reads through.
     */
    private val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    /**
     * setup() takes the activity through create, start and resume, so shoppingCartFragment exists
     * before any test reads it.
     */
    private val screen = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get()
    /**
     * The callback, its SalesContext and its CustomerHolder are all built from this one domain
     * context.
     */
    private val domain = CartHolder.getDomainContext()

    @After
    fun dropWorkManager() {
        com.rennero.sellquick.registers.RegisterTestBackend.endSyncs()
        // Clearing the delegate drops the WorkManager instance set during the test, so the next
        // Robolectric test does not reuse it.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /**
     * The items are copied into a new ArrayList for the constructor, and the search detail is
     * given an empty query; customerId is the customer the callback restores on error.
     */
    private fun callback(items: List<Map<String, Any>>, customerId: Long) = LoadBillProductsCallback(
        LoadBillMapper(), domain, ArrayList(items), SearchDetail("", false, WeighableFieldDetail()), SalesContext(domain),
        customerId, CustomerHolder(domain.customerRepository()),
    )

    @Test
    fun aLoadedBillsItemsGoIntoTheCart() {
        db.execSQL("INSERT OR REPLACE INTO Product (id, name, price, status) VALUES (9101, 'Tea', 4.0, 'active')")
        // The first map matches the seeded product with quantity 2 at price 5.0, while productId
        // 9999 has no row; the callback works from its own items, so onSuccess gets null.
        callback(listOf(mapOf("productId" to 9101L, "quantity" to 2.0, "price" to 5.0), mapOf("productId" to 9999L)), 0).onSuccess(null)
        // Cart updates are posted to the main looper and only land once it is idled.
        ShadowLooper.idleMainLooper()
        val lines = screen.shoppingCartFragment.cart.lineItems
        // Only Tea is listed, so the item with no Product row was dropped rather than added blank.
        assertEquals(listOf("Tea"), lines.map { it.productSku.name })
        assertEquals(2.0, lines[0].productSku.quantity, 0.0)
        val holder = ProductHolder.getInstance()
        assertEquals(1, holder.loadedItemCount)
        // 10.0 is 2 × 5.0, the bill's own price, not the product row's 4.0, and the count of 1
        // leaves out the unmatched item.
        assertEquals(10.0, holder.loadedAmount, 0.001)
        assertTrue(holder.isBillLoaded)
    }

    @Test
    fun aFailedLoadRestoresTheCustomerAndResetsTheLoadedBill() {
        db.execSQL("INSERT OR REPLACE INTO Customers (id, name) VALUES (5, 'Ravi')")
        val cartModel = screen.shoppingCartFragment.cartViewModel
        // Non-default values are set first, so the assertion below shows onError put each one
        // back.
        ProductHolder.getInstance().apply { loadedItemCount = 3; loadedAmount = 9.0; isBillLoaded = true; loadedBill = "bill" }
        cartModel.setBillLoading(true)
        callback(emptyList(), 5).onError(IllegalStateException("bill not found"))
        assertEquals("Ravi", cartModel.customer.name)
        assertFalse(cartModel.billLoading)
        ProductHolder.getInstance().apply {
            // All four fields go into one list, so a single failure shows every value at once.
            assertEquals(listOf(0, 0.0, false, null), listOf(loadedItemCount, loadedAmount, isBillLoaded, loadedBill))
        }
        // A customer no longer on this device leaves the cart without one.
        callback(emptyList(), 77).onError(IllegalStateException("bill not found"))
        assertNull(cartModel.customer)
    }
}
