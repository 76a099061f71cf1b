/*
 * Robolectric tests in which records held by the stub back end reach the sales screen after a
 * register is picked through backend.pickRegister. The records are tables with an open order,
 * customers and their delivery addresses, price levels, organizations and the register's type.
 * Each test holds records, picks a register with the fields it needs, and drives the screen by
 * tapping toolbar and footer buttons and answering dialogs. Tests then read the cart, the dialogs,
 * the started activities and what the stub stored. Helpers chain: sell holds a product, syncs and
 * taps it in. pickCustomer plays the customer search screen by hand and hands its result back.
 * holdAndRecall and checkout take a cart through hold, recall and a confirmed sale. tearDown
 * resets the preference, store flag and WorkManager state that outlive the test, then closes the
 * back end.
 */
package com.rennero.sellquick.sales

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.dalnovik.library.uicomponents.ClickDebouncer
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.sellquick.AppPreferences
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.customer.CustomerSearchActivity
import com.rennero.sellquick.domain.repository.SearchFilterRepository
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import search.SearchType
import java.net.URL
import java.time.Duration

/** What the back office holds reaches the sales screen through the register pick and its sync: tables, customers, addresses, price levels, the register's mode. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenSyncedDataTest {
    /**
     * The Robolectric application, used for the preference cleared in tearDown.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * JUnit makes a fresh instance per test, so each test gets its own stub, built unsigned; the
     * screen is reached only through pickRegister.
     */
    private val backend = RegisterTestBackend(signedIn = false)

    @After
    fun tearDown() {
        // The operating mode preference and the self-checkout flag outlive the test in the
        // process; they are reset so a register type picked here doesn't carry into the next test.
        AppPreferences.putString(context, "operating_mode", "")
        backend.store.putBoolean("selfCheckoutEnabled", false)
        // Clears the process-wide WorkManager instance left by this test's syncs.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        backend.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Taps the button labelled label among the bar's direct children. Zeroing the debouncer's last
     * click and moving the clock on a second both get a quick tap past ClickDebouncer.
     */
    private fun tap(bar: ViewGroup, label: String) {
        ClickDebouncer.lastClickTime = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as? Button)?.text == label }.performClick()
        idle()
    }

    private fun toolbar(screen: SalesActivity, label: String) = tap(screen.shoppingCartFragment.toolbar.bar, label)

    /** The product [name] (at 100, or [more]) the back office adds, synced, found through the search field and tapped into the cart. */
    private fun sell(screen: SalesActivity, name: String, vararg more: Pair<String, Any>) {
        // The id comes from the name's hash, so each name has its own stable id; the pairs in more
        // follow the defaults, as with Coffee's "syncTS" to 4 or Tea's tax percentages.
        backend.hold("products", "id" to name.hashCode(), "name" to name, "price" to 100.0, "status" to "active", "hasVariant" to 0, "isAvailable" to true, "syncTS" to 3, *more)
        // A sync is started and waited out, so the product is in local data before the search.
        screen.startSync()
        until { !CommonClientController.isSyncInProgress }
        // Searching by the name narrows the pane, so position 0 is the product.
        screen.getSearchView()!!.setQuery(name, false)
        until { screen.productCollection().products.any { it.name == name } }
        screen.productCollection().view!!.findViewById<ListView>(R.id.product_list).performItemClick(null, 0, 0)
        idle()
    }

    /** On the customer search screen the sales screen opened: [query] typed, the one customer it lists tapped, its result back. */
    private fun pickCustomer(screen: SalesActivity, query: String) {
        // Robolectric records the intent the screen started for result instead of showing the
        // activity.
        val started = shadowOf(screen).nextStartedActivityForResult
        // The search screen is built from a copy of that intent, so it sees the same extras.
        val search = Robolectric.buildActivity(CustomerSearchActivity::class.java, Intent(started.intent)).setup().get()
        search.searchField.setText(query)
        // The query must match exactly one customer; otherwise position 0 could be the wrong one.
        assertEquals(1, search.list.adapter.count)
        search.list.performItemClick(null, 0, 0)
        // Hands the search screen's result code and intent back to the sales screen's result
        // handling.
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        idle()
    }

    /** The cart held, then tapped in the held invoices (the last one: the held carts are the process's); [whileHeld] runs on the new cart. */
    private fun holdAndRecall(screen: SalesActivity, whileHeld: () -> Unit = {}) {
        // Hold parks the cart and leaves a new one, which whileHeld sees.
        toolbar(screen, "Hold")
        whileHeld()
        toolbar(screen, "Held invoices")
        // The held-invoices dialog is found by its tag in the cart fragment's child fragments.
        val held = screen.shoppingCartFragment.childFragmentManager.findFragmentByTag("HeldInvoiceDialogFragment") as DialogFragment
        // Depth-first search for the first ListView under a view.
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val list = listIn(held.dialog!!.window!!.decorView)!!
        // The last row is taken because held carts from earlier tests in the process stay listed.
        list.performItemClick(null, list.count - 1, 0)
        idle()
    }

    /** A recalled cart's checkout: the saved order's question, then checkout's, both answered yes; the sale posted, the next cart a new one. */
    private fun checkout(screen: SalesActivity): Map<*, *> {
        tap(screen.shoppingCartFragment.requireView().findViewById(R.id.cart_footer), "Checkout")
        // The first dialog is the recalled order's question; its text is asserted before the
        // answer.
        val saved = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This changes the saved order. Go on?", shadowOf(saved).message.toString())
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Re-read on each call, so the wait below sees the sale once the stub has stored it.
        val sales = { ObjectMapper().readValue(URL(backend.server.baseUrl() + "/api/v1/sales").readText(), Map::class.java)["sales"] as List<*> }
        until { sales().isNotEmpty() }
        // The server's answer makes the next cart a new one, without the saved order's reference.
        until { screen.shoppingCartFragment.cart.referenceId == 0L }
        // The sync the completed sale starts ends within this test.
        idle()
        until { !CommonClientController.isSyncInProgress }
        // Exactly one sale stored for the test, returned as its JSON map.
        return sales().single() as Map<*, *>
    }

    @Test
    fun syncedTablesShowATablesOpenOrderGoesIntoTheCartAndItsPaidSaleFreesTheTable() {
        // One hall with one table, T1, occupied by order ord-5 (number T-5) with two guests.
        backend.hold("diningareas", "id" to "hall", "name" to "Hall", "total_tables" to 1, "status" to 1)
        backend.hold("diningtables", "id" to "t1", "dining_area_id" to "hall", "name" to "T1", "seating_capacity" to 4, "status" to 1, "occupancy_status" to 1,
            "order_id" to 5, "client_id" to "ord-5", "order_number" to "T-5", "guest_count" to 2)
        // The order's fields, kept in an array so the same order can be held again with changes.
        val order = arrayOf<Pair<String, Any>>("id" to "ord-5", "client_uid" to "ord-5", "order_no" to 5, "order_prefix" to "T-", "order_sequence_digits" to 1,
            "order_type_id" to "dine_in", "service_mode" to 0, "salePrimaryKey" to "", "isSynced" to 1, "dining_table_id" to "t1")
        backend.hold("restaurantorders", *order)
        // One line of the order: two Masala Dosa at 4.5.
        backend.hold("lineitems", "id" to "l1", "line_item_client_uid" to "l1", "order_client_uid" to "ord-5", "kot_client_uid" to "k1", "last_modified_time" to 1,
            "item_id" to "101", "name" to "Masala Dosa", "quantity" to 2, "price" to 4.5, "amount" to 9, "prep_notes" to "", "sharing_count" to 1)
        // Table service must be on for the drawer's tableService entry.
        val screen = backend.pickRegister("isTableServiceEnabled" to true)
        // A change of the order on the back end keeps its lines.
        backend.hold("restaurantorders", *order, "guest_count" to 3, "syncTS" to 2)
        screen.startSync()
        until { !CommonClientController.isSyncInProgress }

        screen.findViewById<View>(R.id.nav_drawer).findViewWithTag<View>("tableService").performClick()
        idle()
        // The table buttons are in the first child of the table selection fragment's root.
        val grid = ((screen.fragmentBuilder.currentFragment as TableSelectionFragment).requireView() as ViewGroup).getChildAt(0) as ViewGroup
        until { grid.childCount == 1 }
        // The button's text starts with the table name, then the order number on a second line.
        assertTrue((grid.getChildAt(0) as Button).text.startsWith("T1\nOrder T-5"))
        grid.getChildAt(0).performClick()
        idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) // Open order
        until { screen.shoppingCartFragment.lineItems.isNotEmpty() }
        // The synced line keeps its name and its quantity of 2.
        assertEquals(listOf("Masala Dosa" to 2.0), screen.shoppingCartFragment.lineItems.map { it.name to it.quantity })

        // Completing the cash sale ends the table session and clears the selected table.
        screen.tenderComplete(hashMapOf("tenderType" to "Cash"), null, screen)
        idle()
        assertNull(screen.salesViewModel.tableSession)
        assertNull(screen.salesViewModel.selectedTable)
    }

    @Test
    fun theCustomerButtonAndTheBillSearchTakeASyncedCustomerPickedOnTheSearchScreen() {
        // Two customers; the mobile numbers decide which one a digit query finds.
        backend.hold("customers", "id" to 8, "name" to "Meera", "mobile" to "98450")
        backend.hold("customers", "id" to 9, "name" to "Asha", "mobile" to "99001")
        val screen = backend.pickRegister()
        toolbar(screen, "Customer")
        // "984" is in Meera's 98450 but not in Asha's 99001, so the search lists only Meera.
        pickCustomer(screen, "984")
        assertEquals(8L, screen.shoppingCartFragment.customerViewModel.id)
        assertEquals("Meera", screen.shoppingCartFragment.customerViewModel.name)

        var found: SearchFilterRepository.SearchData? = null
        // getSearchData suspends on the main dispatcher; idle() runs it until it waits for the
        // customer picked next.
        GlobalScope.launch(Dispatchers.Main) { found = screen.getSearchData(SearchType.Bill) }
        idle()
        pickCustomer(screen, "Ash")
        // The bill search's query is the picked customer's id, Asha's 9.
        assertEquals("9", found!!.query)
    }

    @Test
    fun aCustomerIsItsCartsOwnAndTheCustomerButtonPicksAgain() {
        // A switch configuration held with value "1".
        backend.hold("configurations", "id" to 13, "tagId" to "RECALL_CART", "configValue" to "1", "groupId" to 1, "type" to "switch")
        backend.hold("customers", "id" to 8, "name" to "Meera")
        backend.hold("customers", "id" to 9, "name" to "Asha")
        // Meera's one delivery address, id 5.
        backend.hold("deliveryaddresses", "id" to 5, "customerId" to 8, "shippingName" to "Meera", "address" to "4 Hill Street")
        val screen = backend.pickRegister()
        sell(screen, "Tea")
        toolbar(screen, "Customer")
        pickCustomer(screen, "Meera")
        toolbar(screen, "Delivery")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // Meera's address
        idle()
        // While Meera's cart is held, the new cart has no customer.
        holdAndRecall(screen) { assertNull(screen.shoppingCartFragment.customerViewModel) }
        // Recalling the cart brings Meera back with it.
        assertEquals(8L, screen.shoppingCartFragment.customerViewModel.id)
        toolbar(screen, "Customer")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        pickCustomer(screen, "Asha")
        // Asha's sale goes without Meera's address.
        assertEquals(listOf(9, null), checkout(screen).let { listOf(it["customerId"], it["shippingAddressId"]) })
    }

    @Test
    fun aConfirmedDeliveryAddressOfASyncedCustomerIsTheSalesShippingAddress() {
        backend.hold("configurations", "id" to 13, "tagId" to "RECALL_CART", "configValue" to "1", "groupId" to 1, "type" to "switch")
        backend.hold("customers", "id" to 8, "name" to "Meera")
        backend.hold("deliveryaddresses", "id" to 5, "customerId" to 8, "shippingName" to "Meera", "address" to "4 Hill Street")
        // The register's location name, which the toast below repeats in lower case.
        val screen = backend.pickRegister("locationName" to "Hill Road")
        sell(screen, "Tea")
        toolbar(screen, "Delivery")
        // Delivery with no customer only shows the toast.
        assertTrue(ShadowToast.showedToast("Select a customer to deliver from this hill road"))
        toolbar(screen, "Customer")
        pickCustomer(screen, "Meera")
        toolbar(screen, "Delivery")
        val detail = ShadowDialog.getLatestDialog() as AlertDialog
        // The address row is the shipping name, then the address.
        assertEquals("Meera, 4 Hill Street", detail.listView.adapter.getItem(0))
        detail.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        holdAndRecall(screen)
        // The sale carries Meera's id 8 and address id 5.
        assertEquals(listOf(8, 5), checkout(screen).let { listOf(it["customerId"], it["shippingAddressId"]) })
    }

    @Test
    fun syncedPriceLevelsRepriceTheCart() {
        // A switch configuration held with value "1".
        backend.hold("configurations", "id" to 11, "tagId" to "PRCELVL", "configValue" to "1", "groupId" to 1, "type" to "switch")
        // The store-wise switch of this device, which has no store profile.
        backend.hold("configurations", "id" to 12, "tagId" to "PRCELVL_", "configValue" to "1", "groupId" to 1, "type" to "switch")
        // Price level 5 with one detail line: a 10 percent markdown based on item.
        backend.hold("pricelevels", "id" to 5, "name" to "Happy hour", "type" to "percentage", "status" to "active", "description" to "", "categoryId" to 0)
        backend.hold("priceleveldetails", "id" to 5, "compositeKey" to "5-5", "priceLevelId" to 5, "type" to "Markdown", "basedOn" to "item", "calculationBasedOn" to "percentage",
            "calculationValue" to 10, "roundOff" to "none", "roundOffValue" to 0, "subCategoryId" to 0, "discount" to 0)
        val screen = backend.pickRegister()
        sell(screen, "Tea")
        // Opens the price level dialog, checks that row 1 is Happy hour, selects it and presses
        // the given button.
        fun level(button: Int) {
            toolbar(screen, "Price level")
            val levels = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Happy hour", levels.listView.adapter.getItem(1).toString())
            levels.listView.performItemClick(null, 1, 1)
            levels.getButton(button).performClick()
            idle()
        }
        level(DialogInterface.BUTTON_NEUTRAL) // new items: 10% off 100 for a line added afterwards
        // Coffee carries syncTS 4 against Tea's 3 and is added after the level was set for new
        // items.
        sell(screen, "Coffee", "syncTS" to 4)
        // Tea stays at 100; Coffee is 100 − 10% = 90.
        assertEquals(listOf(100.0, 90.0), screen.shoppingCartFragment.lineItems.map { it.price })
        level(DialogInterface.BUTTON_POSITIVE) // all items
        // Applied to all items, Tea is repriced to 90 as well.
        assertEquals(listOf(90.0, 90.0), screen.shoppingCartFragment.lineItems.map { it.price })
    }

    @Test
    fun theTaxSplitUpIsOfTheRegistersOrganization() {
        // Two organizations that differ in tax type: 30 uses VAT, 31 uses GST.
        listOf(30 to "VAT", 31 to "GST").forEach { (id, tax) -> backend.hold("organizations", "id" to id, "name" to "Org $id", "countryName" to "India", "isInvoiceRestricted" to 0, "taxType" to tax) }
        // The register belongs to organization 31, the GST one.
        val screen = backend.pickRegister("companyId" to 31)
        // Tea at 100 with 9% CGST and 9% SGST.
        sell(screen, "Tea", "cgstPercentage" to 9, "sgstPercentage" to 9)
        tap(screen.shoppingCartFragment.requireView().findViewById(R.id.cart_footer), "Tax split-up")
        // 18% of 100, half CGST and half SGST
        assertEquals(hashMapOf("CGST" to 9.0, "SGST" to 9.0), shadowOf(screen).nextStartedActivity.getSerializableExtra("splitUp"))
    }

    @Test
    fun aSelfCheckoutRegisterRestartsTheScreenAsTheKiosk() {
        // The register's type makes the screen finish itself right after the pick.
        val screen = backend.pickRegister("registerType" to "Self Checkout")
        assertTrue(screen.isFinishing)
        // The restart is rebuilt from the intent the finishing screen started.
        val restarted = Robolectric.buildActivity(SalesActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idle()
        // The kiosk shows its contentCompose view.
        assertEquals(View.VISIBLE, restarted.findViewById<View>(R.id.contentCompose).visibility)
    }
}
