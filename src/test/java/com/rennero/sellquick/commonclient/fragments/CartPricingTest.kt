/*
 * Drives SalesActivity in a landscape tablet layout as a user would, and checks line tax, shown
 * totals, bill discounts, stock limits, held-cart recall, restaurant quantities and posted sale
 * totals. Products and settings are stored on RegisterTestBackend's server before open(). open()
 * then lets a first activity sync them and opens a second one that lists them. Taps go through the
 * product list, the cart toolbar and footer, and Android dialogs, and the looper is idled after
 * each one. close() resets the product name and the WorkManager delegate, because both are global
 * and would leak into later tests.
 */
package com.rennero.sellquick.commonclient.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.dalnovik.library.uicomponents.ClickDebouncer
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.BillDiscount
import com.rennero.sellquick.commonclient.constants.AppConstants
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import com.rennero.sellquick.restaurant.itemactions.presentation.ui.RestaurantItemActionsActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** The cart's prices as a user drives them, with products (prices without tax, CGST + SGST) synced from the POS stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CartPricingTest {
    private val backend = RegisterTestBackend()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A launcher intent for the app's own package opens the sales screen the way the home screen
     * would.
     */
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    private lateinit var sales: SalesActivity
    /**
     * A getter, because sales is only assigned inside open().
     */
    private val cart get() = sales.shoppingCartFragment

    @After
    fun close() {
        backend.close()
        // The restaurant test changes the global product name, so it is set back to retail after
        // every test.
        AppConfig.productName = AppConstants.PRODUCT_NAME.RETAIL
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The back office's [name] at [price] with [gst]% GST, half CGST and half SGST (one id per name: the device keeps its rows). */
    private fun product(name: String, price: Double, gst: Double, vararg more: Pair<String, Any>) =
        backend.server.store("/api/v1/products", hashMapOf("id" to name.hashCode(), "name" to name, "price" to price, "cgstPercentage" to gst / 2, "sgstPercentage" to gst / 2,
            "status" to "active", "syncTS" to 10, "hasVariant" to 0, "isAvailable" to true, "isInventoryTracking" to 0, "is_composite_item" to 0, *more))

    private fun setting(tag: String, value: String) = backend.server.store("/api/v1/configurations",
        hashMapOf<String, Any>("id" to tag.hashCode(), "tagId" to tag, "configValue" to value, "groupId" to 1, "syncTS" to 5, "type" to "switch"))

    /** The sales screen opened again after its first start's sync brought the stand-in's data (its product pane lists them). */
    private fun open() {
        // The first activity is idled until the sync ends and is then torn down, so the second one
        // starts with the synced data already stored.
        Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().also { idle(); until { !CommonClientController.isSyncInProgress } }.pause().stop().destroy()
        sales = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get()
        until { !CommonClientController.isSyncInProgress }
    }

    private fun tapProduct(name: String, button: Int = -1) {
        // A negative button taps the row itself. Otherwise it clicks the row's child at that
        // index; index 1 is the row's minus button.
        val list = sales.productCollection().view!!.findViewById<ListView>(R.id.product_list)
        val row = sales.productCollection().products.indexOfFirst { it.name == name }
        if (button < 0) list.performItemClick(null, row, 0) else (list.adapter.getView(row, null, list) as ViewGroup).getChildAt(button).performClick()
        idle()
    }

    private fun tap(bar: ViewGroup, label: String) {
        // Zeroing the debouncer's last click time and moving the clock on a second stop
        // back-to-back taps from being dropped.
        ClickDebouncer.lastClickTime = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as? Button)?.text == label }.performClick()
        idle()
    }

    private fun toolbar(label: String) = tap(cart.toolbar.bar, label)

    private fun footer(label: String) = tap(cart.requireView().findViewById(R.id.cart_footer), label)

    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The line discount prompt (on the last line) answered with [percent]. */
    private fun discountLastLine(percent: String) {
        toolbar("Discount")
        (shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).view as EditText).setText(percent)
        yes()
    }

    private fun total() = cart.totalView.text.toString()

    @Test
    fun aLinesTaxFollowsItsQuantityAndItsDiscount() {
        product("Steel Tumbler", 150.0, 18.0)
        open()
        repeat(2) { tapProduct("Steel Tumbler") }
        val line = cart.cart.lineItems.single()
        assertEquals(54.0, line.productSku.taxAmount, 0.001) // 18% of 2 × 150
        tapProduct("Steel Tumbler", button = 1) // the row's "−"
        // The change in quantity may not be applied at once, so the test waits for it.
        until { line.quantity == 1.0 }
        assertEquals(27.0, line.productSku.taxAmount, 0.001) // 18% of 150
        discountLastLine("10")
        assertEquals(24.3, line.productSku.taxAmount, 0.001) // 18% of 135
        // 135 plus its 24.30 of tax gives 159.30.
        assertEquals("Total: 159.30", total())
    }

    @Test
    fun aTaxInclusivePriceHoldsItsTaxAndATaxExclusiveOneBesideItAddsItsOwn() {
        product("Brass Diya", 118.0, 18.0, "isInclusiveTax" to true)
        product("Rice", 100.0, 5.0)
        open()
        repeat(2) { tapProduct("Brass Diya") }
        // 236 holds 18%: 236 × 18 / 118
        assertEquals(36.0, cart.cart.lineItems.single().productSku.taxAmount, 0.001)
        // A tax-inclusive price is not raised by its tax: 2 × 118 stays 236.
        assertEquals("Total: 236.00", total())
        tapProduct("Rice")
        assertEquals("Total: 341.00", total()) // 236, and 100 with its 5.00
    }

    @Test
    fun aTapPastTheStockKeepsTheLineAtTheStock() {
        product("Brass Lamp", 350.0, 0.0, "isInventoryTracking" to 1, "stock" to 2)
        open()
        // Three taps against a stock of 2 leave the line at 2, and the toast gives the limit.
        repeat(3) { tapProduct("Brass Lamp") }
        assertEquals(listOf(2.0), cart.cart.lineItems.map { it.quantity })
        assertEquals("Total: 700.00", total())
        assertTrue(ShadowToast.showedToast("Only 2 available"))
    }

    @Test
    fun theTotalShownAndPostedHoldsTheTaxOfTaxExclusivePrices() {
        product("Filter Coffee", 100.0, 5.0)
        product("Steel Tumbler", 150.0, 18.0)
        product("Stone Mug", 200.1, 12.0)
        open()
        listOf("Filter Coffee", "Steel Tumbler", "Stone Mug").forEach { tapProduct(it) }
        // 450.10 of lines and 5 + 27 + 24.012 of tax: 506.112, shown and posted to two places
        assertEquals("Total: 506.11", total())
        footer("Checkout")
        yes() // proceed to checkout
        yes() // online, no customer: on
        until { backend.server.requests.any { it.method == "POST" && it.path == "/api/v1/sales" } }
        // The sale is read back as a list from the same path; single() fails unless exactly one
        // sale was posted.
        val sale = (ObjectMapper().readValue(URL(backend.server.baseUrl() + "/api/v1/sales").readText(), Map::class.java)["sales"] as List<*>).single() as Map<*, *>
        // Compared exactly, because the posted total is already rounded to two decimals.
        assertEquals(506.11, (sale["total"] as Number).toDouble(), 0.0)
    }

    @Test
    fun aPercentBillDiscountIsTakenOfTheBillTotalLessWhatTakesNoDiscount() {
        product("Filter Coffee", 100.0, 5.0)
        // discountApplicable 0 keeps the Mug out of the bill discount.
        product("Stone Mug", 200.0, 12.0, "discountApplicable" to 0)
        product("Steel Tumbler", 150.0, 18.0)
        // Both limits at 15, so the 8% given below stays within them.
        listOf("MAXBD", "MXBDPER").forEach { setting(it, "15") }
        open()
        listOf("Filter Coffee", "Stone Mug", "Steel Tumbler").forEach { tapProduct(it) }
        // The line discount of 10% goes on the Tumbler, the last line added.
        discountLastLine("10")
        tap(cart.toolbar.bar, "Bill discount")
        // The bill discount screen is started for a result. It is built from that intent, and its
        // result is fed back to the sales screen.
        val started = shadowOf(sales).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(BillDiscount::class.java, started).setup().get()
        screen.percentInput.setText("8")
        (screen.percentInput.parent as ViewGroup).getChildAt(3).performClick()
        shadowOf(sales).receiveResult(started, android.app.Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idle()
        // Bill total: Coffee 100 + 5, Mug 200 + 24, Tumbler 135 + 24.30 = 488.30; the Mug's 224 takes no discount:
        // 8% of 264.30 = 21.144, so 488.30 − 21.144 = 467.156.
        assertEquals(21.144, cart.cart.orderDiscountTotal, 0.0001)
        // 467.156 is shown rounded as 467.16.
        assertEquals("Total: 467.16", total())
    }

    @Test
    fun aBillDiscountGivenAsAnAmountIsCappedAndTakenOffTheSale() {
        product("Rice", 640.0, 5.0)
        // A limit of 10 allows at most 64 off 640.
        listOf("MAXBD", "MXBDPER").forEach { setting(it, "10") }
        open()
        tapProduct("Rice")
        fun discountScreen(): Pair<Intent, BillDiscount> {
            toolbar("Bill discount")
            val started = shadowOf(sales).nextStartedActivityForResult.intent
            return started to Robolectric.buildActivity(BillDiscount::class.java, started).setup().get()
        }
        val (started, screen) = discountScreen()
        screen.amountMode.performClick()
        val apply = (screen.percentInput.parent as ViewGroup).getChildAt(3)
        screen.percentInput.setText("70") // above 10% of 640
        apply.performClick()
        // The over-limit amount is refused and the screen stays open.
        assertTrue(!screen.isFinishing)
        screen.percentInput.setText("50")
        apply.performClick()
        shadowOf(sales).receiveResult(started, android.app.Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idle()
        assertEquals("Total: 622.00", total()) // 640 and its 5% tax, less 50
        assertEquals("50.0", discountScreen().second.percentInput.text.toString()) // it opens on the amount given
        footer("Checkout")
        // The same two confirmations as in the other checkout: proceed, then go online with no
        // customer.
        yes()
        yes()
        until { backend.server.requests.any { it.method == "POST" && it.path == "/api/v1/sales" } }
        val sale = (ObjectMapper().readValue(URL(backend.server.baseUrl() + "/api/v1/sales").readText(), Map::class.java)["sales"] as List<*>).single() as Map<*, *>
        assertEquals(622.0, (sale["total"] as Number).toDouble(), 0.0)
    }

    @Test
    fun aRecalledHeldCartShowsItsTotal() {
        // RECALL_CART on lets the held invoices be opened and recalled.
        setting("RECALL_CART", "1")
        product("Steel Tumbler", 150.0, 18.0)
        open()
        tapProduct("Steel Tumbler")
        toolbar(context.getString(R.string.action_hold_cart))
        // Holding the cart leaves an empty one with a zero total.
        assertEquals("Total: 0.00", total())
        toolbar("Held invoices")
        val held = cart.childFragmentManager.findFragmentByTag("HeldInvoiceDialogFragment") as androidx.fragment.app.DialogFragment
        fun listIn(view: android.view.View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val list = listIn(held.dialog!!.window!!.decorView)!!
        val row = list.count - 1 // the cart just held (the held carts are the process's)
        // The row text gives the line count and the total with tax: 150 + 27 = 177.
        assertEquals("1 items, 177.00", list.adapter.getItem(row))
        list.performItemClick(null, row, 0)
        idle()
        assertEquals("Total: 177.00", total()) // 150 and its 18% tax
    }

    @Test
    fun aRestaurantItemAddedAgainAddsItsQuantity() {
        // In restaurant mode, a product tap opens RestaurantItemActionsActivity to ask for a
        // quantity.
        AppConfig.productName = AppConstants.PRODUCT_NAME.RESTAURANT
        product("Veg Biryani", 250.0, 5.0)
        open()
        for (quantity in listOf("1", "2")) {
            tapProduct("Veg Biryani")
            // The tap starts that screen for a result, and it is built from the same intent.
            val screen = Robolectric.buildActivity(RestaurantItemActionsActivity::class.java, shadowOf(sales).nextStartedActivityForResult.intent).setup().get()
            screen.findViewById<EditText>(R.id.item_quantity).setText(quantity)
            screen.findViewById<Button>(R.id.item_add).performClick()
            // Waits for the screen to finish so that the next tap sees the line already added.
            until { screen.isFinishing }
        }
        // Quantities 1 and 2 add up to 3 on one line, rather than making two lines.
        assertEquals(listOf(3.0), cart.cart.lineItems.map { it.quantity })
        assertEquals("Total: 787.50", total()) // 3 × 250 and its 5% tax
    }
}
