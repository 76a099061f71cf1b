/*
 * Exercises CartFragment.addProduct end to end. It covers stock reservation recorded in
 * CommittedStock, merging into an existing line, cutting or refusing short requests, the
 * ReserveStock modes, short kits, loaded sales orders, kiosk merge events and line discounts.
 * Products are upserted with SQL and read back through the domain context's product repository
 * into ProductSKUs. They are added with add, which idles the looper and counts completion
 * callbacks in done. init attaches one fragment holding an empty cart, so every test starts from a
 * new cart and fragment.
 */
package com.rennero.sellquick.commonclient.fragments

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddItemTest {
    class HostActivity : FragmentActivity(), CartHost {
        val state = CartHost.ScreenState()
        override fun getScreenState() = state
    }

    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val db = DalnovikAppDatabase.getInstance(activity).openHelper.writableDatabase
    private val fragment = CartFragment()
    private var done = 0

    init {
        fragment.useCart(ShoppingCart())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * The price is always 10.0 and negative stock is off. Kit rows get the composite type kit,
     * other rows an empty type.
     */
    private fun product(id: Long, stock: Double, tracked: Boolean = true, kit: Boolean = false) {
        db.execSQL(
            "INSERT OR REPLACE INTO Product (id, name, price, stock, isInventoryTracking, allowNegativeStock, status, is_composite_item, composite_item_type) VALUES (?, ?, 10.0, ?, ?, 0, 'active', ?, ?)",
            arrayOf<Any>(id, "P$id", stock, if (tracked) 1 else 0, if (kit) 1 else 0, if (kit) "kit" else ""),
        )
    }

    private fun sku(id: Long, quantity: Double) =
        ProductSKU(CartHolder.getDomainContext().productRepository().getProduct(id, true)!!, -1, CartHolder.getDomainContext(), null).apply { this.quantity = quantity }

    private fun add(sku: ProductSKU) {
        // Passes the current line count as the position and counts each completion in done.
        fragment.addProduct(sku, null, true, fragment.cartLineItems.size) { done++ }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Writes the ReserveStock setting, which the stock-mode test switches between No, Block and an
     * empty value.
     */
    private fun stockMode(value: String) = db.execSQL(
        "INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (72, 'ReserveStock', 1, 0, 'lov', ?)", arrayOf(value))

    /**
     * Sums the reserved cart quantities recorded for the item.
     */
    private fun committed(id: Long) = db.query("SELECT SUM(cartStockQuantity) FROM CommittedStock WHERE itemId = ?", arrayOf<Any>(id)).use { it.moveToFirst(); it.getDouble(0) }

    private fun quantities() = fragment.cart.lineItems.map { it.productId to it.quantity }

    @Test
    fun anItemIsReservedOnThisDevicesStockThenAddedAndMergedIntoItsLine() {
        product(1, 5.0)
        // 2 of 5 is reserved and added as one line with key 0 and a total of 20.00. A second add
        // of 1 merges into that line, giving 3 reserved and 3 in the line. Both adds complete.
        add(sku(1, 2.0))
        assertEquals(listOf(1L to 2.0), quantities())
        assertEquals("0", fragment.cart.lineItems[0].cartItemKey)
        assertEquals(1, fragment.cartAdapter.itemCount)
        assertEquals(2.0, committed(1), 0.0)
        assertEquals("Total: 20.00", fragment.totalView.text.toString())

        add(sku(1, 1.0))
        assertEquals(listOf(1L to 3.0), quantities())
        assertEquals(3.0, committed(1), 0.0)
        assertEquals(2, done)
        assertFalse(fragment.reservationGuard.inProgress)
    }

    @Test
    fun aRequestAboveTheStockIsCutToTheStockAndAnEmptyStockIsRefused() {
        product(2, 3.0)
        // Asking for 5 against a stock of 3 adds 3. A stock of 0 refuses the add, sets the SKU's
        // status message and leaves the cart unchanged.
        add(sku(2, 5.0))
        assertEquals(listOf(2L to 3.0), quantities())

        product(3, 0.0)
        val none = sku(3, 1.0)
        add(none)
        assertEquals("Insufficient stock", none.statusMessage)
        assertEquals("Only 0 available", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(2L to 3.0), quantities())
    }

    @Test
    fun stockModeNoSellsBeyondTheStockAndBlockSellsNothing() {
        product(4, 1.0)
        // With No the stock is not enforced, so 4 of a stock of 1 is sold. With Block nothing is
        // sold and a dialog says so.
        stockMode("No")
        add(sku(4, 4.0))
        assertEquals(listOf(4L to 4.0), quantities())

        stockMode("Block")
        product(5, 9.0)
        add(sku(5, 1.0))
        assertEquals(listOf(4L to 4.0), quantities())
        assertEquals("This item can't be sold now", ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().findViewById<android.widget.TextView>(android.R.id.message)!!.text)
        // The refused add ends, so the next one goes through.
        stockMode("")
        add(sku(5, 1.0))
        assertEquals(listOf(4L to 4.0, 5L to 1.0), quantities())
    }

    @Test
    fun aKitShortOfItemsIsAddedOnlyWhenTheUserSaysSo() {
        product(6, 10.0, kit = true)
        product(7, 1.0)
        // The kit's component is short of stock, so adding asks first. Declining adds nothing but
        // still completes once.
        val kit = sku(6, 2.0).apply { kitComponents = listOf(sku(7, 1.0)) }
        add(kit)
        val ask = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.cart.lineItems.isEmpty())
        assertEquals(1, done)

        // Confirming adds the kit at its quantity of 2.
        add(kit)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(6L to 2.0), quantities())

        product(8, 0.0)
        // When the component has no stock at all, even a confirmed add is refused with a toast.
        add(sku(6, 1.0).apply { kitComponents = listOf(sku(8, 1.0)) })
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("The kit's items are out of stock", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(6L to 2.0), quantities())
    }

    @Test
    fun aLoadedSalesOrderCountsWhatTheCartAddsAndPendingItemsKeepTheProgress() {
        product(9, 50.0)
        // The loaded order tracks how much of each product was added. Adding 0.1 of product 9
        // moves its count from 1 to 1.1, and BigDecimal keeps that exact.
        val order = com.rennero.sellquick.domain.cart.loadSO.model.LoadSOProductDetails().apply { addedQuantity = java.math.BigDecimal("1") }
        fragment.cart.isLoadSalesOrder = true
        com.rennero.sellquick.domain.cart.CartConfigs.getConfig(fragment.cart)["loadSOProductsSummary"] = hashMapOf(9L to order)
        val holder = com.rennero.sellquick.domain.cart.ProductHolder.getInstance()
        val progress = appstate.AppState.getInstance().uiState.progressHolder
        // While more items are pending, the shared progress stays on with no error.
        holder.pendingCount = 3
        add(sku(9, 0.1))
        assertEquals("1.1", order.addedQuantity.toPlainString())
        assertEquals(true, progress.inProgress)
        assertEquals(null, progress.error)

        // With one item pending, adding product 10 leaves product 9's count at 1.1, and the
        // progress reports that not all items were added.
        holder.pendingCount = 1
        product(10, 5.0)
        add(sku(10, 1.0))
        assertEquals("Not all items could be added", progress.error!!.message)
        assertEquals("1.1", order.addedQuantity.toPlainString())
    }

    @Test
    fun aKioskScanOfAnItemInTheCartIsReportedAsAMergeIntoItsRow() {
        val appDomain = CartHolder.getDomainContext()
        // A kiosk register: its own domain, with the kiosk feature on.
        CartHolder.setDomainContext(com.rennero.sellquick.domain.DomainContext(activity).apply { featureRegistry().register(features.KioskFeature()) })
        try {
            kioskScan()
        } finally {
            CartHolder.setDomainContext(appDomain)
        }
    }

    private fun kioskScan() {
        // A new fragment is swapped in after the domain has been changed.
        val kioskCart = CartFragment().apply { useCart(ShoppingCart()) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, kioskCart).commitNow()
        val events = ArrayList<Any?>()
        kioskCart.kioskEventChannel.listener = functions.ResultCallback { events.add(it) }
        fun add(sku: ProductSKU) = kioskCart.addProduct(sku, null, true, 0, null)
        product(11, 5.0)
        // The first kiosk scan creates the line and sends nothing. A second scan of the same item
        // emits a merge event with line key 0. A non-kiosk add of it emits nothing more.
        add(sku(11, 1.0).apply { isKioskItem = true })
        assertTrue(events.isEmpty())
        add(sku(11, 1.0).apply { isKioskItem = true })
        assertEquals(listOf(com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskCartItemMerged("0")), events)
        add(sku(11, 1.0))
        assertEquals(1, events.size)
    }

    @Test
    fun aLineDiscountUpToTheItemsLargestIsTaken() {
        product(12, 9.0)
        // With a 20% cap, 10% off 2 × 10 gives 18.00 and calls back once. 25% is refused, returns
        // false and leaves the total unchanged.
        db.execSQL("UPDATE Product SET maxItemDiscountPercentage = 20 WHERE id = 12")
        add(sku(12, 2.0))
        var applied = 0
        assertTrue(fragment.discountLine(0, 10.0) { applied++ })
        assertEquals("Total: 18.00", fragment.totalView.text.toString())
        assertFalse(fragment.discountLine(0, 25.0) { applied++ })
        assertEquals("Total: 18.00", fragment.totalView.text.toString())
        assertEquals(1, applied)
    }
}
