/*
 * Runs whole checkouts on the sales screen against a RegisterTestBackend whose key-value store
 * holds the invoice and order prefixes and sequences. checkout loads a two-line cart and runs the
 * validation dialog's confirm path. The tests then wait for the sale observer's count or for a
 * toast before checking the data the server received, the sales and sale_products rows, the
 * sequences and the cart's end state. A refused sale is expected to leave no row and the invoice
 * sequence unchanged. An offline sale is expected to be kept as pending with an order number and
 * to advance both sequences.
 */
package com.rennero.sellquick.commonclient.fragments

import android.content.Intent
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.observer.SaleObserver
import com.rennero.sellquick.registers.RegisterTestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A confirmed checkout makes the sale (SaleCompletionHandler through the sale service) and ends it on the sales screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SaleCompletionTest {
    /**
     * Built first among the fields, before the sales activity is launched; close() shuts it after
     * each test.
     */
    private val backend = RegisterTestBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    private val cart = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get().shoppingCartFragment
    /**
     * Counts the sales reported through the SaleObserver listener that setUp adds.
     */
    private var salesMade = 0

    @After
    fun close() {
        backend.close()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun checkout(): String {
        cart.useCart(ShoppingCart().apply {
            addLineItem(ShoppingCartLineItem("a", 1, "Tea", 1.0, 100.0))
            addLineItem(ShoppingCartLineItem("b", 2, "Cake", 2.0, 50.0))
        })
        // Confirmed with a customer, online: the sale is made at once.
        val uuid = cart.cart.shoppingCartUUID
        ValidationDialogListener(cart, true, true, true, 1).onClick(null)
        return uuid
    }

    /**
     * Gives null when no sales row has this client_uid, which is how a refused sale is checked.
     */
    private fun row(uuid: String): List<Any?>? = db.query("SELECT invoice_no_with_prefix, total_amount, status, order_info FROM sales WHERE client_uid = ?", arrayOf(uuid)).use {
        if (it.moveToFirst()) listOf(it.getString(0), it.getDouble(1), it.getString(2), it.getString(3)) else null
    }

    /**
     * invoiceNo seeds the invoice sequence; the order sequence always starts at 3.
     */
    private fun setUp(invoiceNo: Long, orderPrefix: String) {
        backend.store.putString("invoicePrefix", "INV-")
        backend.store.putLong("invoiceSequence", invoiceNo)
        backend.store.putString("orderPrefix", orderPrefix)
        backend.store.putLong("orderSequence", 3)
        (CartHolder.getDomainContext().observerProvider.get() as SaleObserver).addListener { salesMade++ }
    }

    @Test
    fun aCheckedOutSaleIsSentKeptNumberedAndTheCartEnds() {
        db.execSQL("INSERT OR REPLACE INTO Printer VALUES ('p1', 'Front', 'thermal', 'bluetooth', 'connected', 0, 0, 0, '', '', 'AA')")
        setUp(7, "")
        val cart7 = checkout()
        // Waits until the observer has heard one sale before checking anything.
        RegisterTestBackend.until { salesMade == 1 }
        // Reading the same path back from the stub server gives the body it received.
        val sent = java.net.URL(backend.server.baseUrl() + "/api/v1/sales").readText()
        // The total of 200.0 is 1 × 100.0 for Tea plus 2 × 50.0 for Cake.
        assertTrue(sent, sent.contains("\"invoiceNoWithPrefix\":\"INV-7\"") && sent.contains("\"name\":\"Tea\"") && sent.contains("\"total\":200.0"))
        // Online, the row is marked synced and carries no order number.
        assertEquals(listOf("INV-7", 200.0, "synced", null), row(cart7))
        // Its lines are kept with it, for the invoice opened again (transactions, returns).
        assertEquals(listOf("Tea 1.0", "Cake 2.0"), db.query("SELECT name, quantity FROM sale_products WHERE sale_foreign_key = ? ORDER BY row_no", arrayOf(cart7))
            .use { c -> generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getDouble(1)}" else null }.toList() })
        // The invoice sequence moves from 7 to 8 once INV-7 is used.
        assertEquals(8L, backend.store.getLong("invoiceSequence"))
        // The post-sale step: the printers synced, the sale ended on the cart, the sales screen told.
        assertEquals("INV-7", cart.completedSale.invoiceNoWithPrefix)
        assertTrue(cart.cart.lineItems.isEmpty())
        assertFalse(cart.checkoutFlag)
        assertFalse(cart.cartView.checkoutMode)
    }

    @Test
    fun aRefusedSaleIsNeitherKeptNorNumberedAndAnOfflineOneWaitsToBeSent() {
        setUp(20, "ORD-")
        backend.server.fail("/api/v1/sales", 400, "SALE-1", "Invoice already exists")
        val cart20 = checkout()
        RegisterTestBackend.until { ShadowToast.showedToast("Invoice already exists") }
        // No row, no step in the sequence and no observed sale; the refused cart keeps its two
        // lines.
        assertEquals(null, row(cart20))
        assertEquals(20L, backend.store.getLong("invoiceSequence"))
        assertEquals(0, salesMade)
        assertEquals(2, cart.cart.lineItems.size)

        // Offline the sale is kept as pending (with its order number) and still made.
        backend.online(false)
        val cart21 = checkout()
        RegisterTestBackend.until { salesMade == 1 }
        // The offline sale takes INV-20, the number the refused sale left unused, and ORD-3 from
        // the prefix and sequence set in setUp.
        assertEquals(listOf("INV-20", 200.0, "pending", "ORD-3"), row(cart21))
        assertEquals(21L, backend.store.getLong("invoiceSequence"))
        // Both sequences advance by one: invoices from 20 to 21 and orders from 3 to 4.
        assertEquals(4L, backend.store.getLong("orderSequence"))
        // The pending sale is also queued in the offline sales store under its cart UUID.
        assertTrue(CartHolder.getDomainContext().offlineSalesStore().pendingSales().any { it.first == cart21 })
    }
}
