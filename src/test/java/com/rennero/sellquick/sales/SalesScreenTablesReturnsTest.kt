/*
 * Robolectric tests of a paid table order, a cleared table order and returns, run against the stub
 * back end. register holds products taxed at 5% (CGST 2.5 plus SGST 2.5) and picks a register with
 * an invoice prefix and a credit note numbering. sell taps products by name, and checkout answers
 * the checkout questions and waits for the screen that follows the receipt. newReturn goes through
 * Credit Notes to an invoice's item selection, and confirm puts the checked lines into the cart.
 * Tests then read what the stub stored under sales and creditnotes, the cart's total text and the
 * local database. The init block resets process-wide state that an earlier test can leave behind.
 */
package com.rennero.sellquick.sales

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionFragment
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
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
import org.robolectric.shadows.ShadowToast
import stubs.MqttBrokerStub
import java.net.URL

/** A paid table's order closed by the back office; returns counted, taxed, kept and sent as what they are. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenTablesReturnsTest {
    /**
     * The Robolectric application, used for string resources and the key-value store.
     */
    private val app = RuntimeEnvironment.getApplication()

    // The process's domain and click guard outlive a test: an earlier test's return leaves it on "Return", its Clear a later click time.
    init { CartHolder.getDomainContext().setTransactionType("Invoice"); com.dalnovik.library.uicomponents.ClickDebouncer.lastClickTime = 0 }

    /**
     * A fresh stub per test instance, built unsigned and closed in tearDown.
     */
    private val backend = RegisterTestBackend(signedIn = false)

    @After
    fun tearDown() {
        // Clears the process-wide WorkManager instance left by this test's syncs.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        backend.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens a drawer entry found by its view tag.
     */
    private fun menu(screen: SalesActivity, id: String) {
        screen.findViewById<View>(R.id.nav_drawer).findViewWithTag<View>(id).performClick()
        idle()
    }

    /** What the back office was sent to [resource]. */
    private fun posted(resource: String) = (ObjectMapper().readValue(URL(backend.server.baseUrl() + "/api/v1/$resource").readText(), Map::class.java)[resource] as List<*>).map { it as Map<*, *> }

    /** The register picked (invoices numbered [prefix], credit notes CN-5 on) with the back office's [products] (name to price, 5% tax). */
    private fun register(prefix: String, vararg products: Pair<String, Double>): SalesActivity {
        // Each product gets id 40 plus its position, and 5% tax split in two halves of 2.5.
        products.forEachIndexed { i, (name, price) ->
            backend.hold("products", "id" to 40 + i, "name" to name, "price" to price, "status" to "active", "syncTS" to 10, "hasVariant" to 0, "isAvailable" to true,
                "cgstPercentage" to 2.5, "sgstPercentage" to 2.5)
        }
        // Invoices are numbered from the given prefix, so the first sale is prefix plus 1 (as
        // RA-1); the tests expect the first credit note to be CN-5.
        return backend.pickRegister("invoicePrefix" to prefix, "returnPrefix" to "CN-", "returnSequence" to 5, "returnSequenceDigits" to 4)
    }

    /** The products [names] tapped on the product pane, then the checkout. */
    private fun sell(screen: SalesActivity, questions: Int, vararg names: String) {
        // Waits for the synced catalogue before looking up positions.
        until { screen.productCollection().products.isNotEmpty() }
        for (name in names) {
            // The row is found by the product's position in the collection; repeated names add the
            // same product again.
            screen.findViewById<ListView>(R.id.product_list).performItemClick(null, screen.productCollection().products.indexOfFirst { it.name == name }, 0)
            idle()
        }
        // Checkout runs after all taps, with the caller's number of questions.
        checkout(screen, questions)
    }

    /** The cart's footer Checkout, then yes to its [questions] (online a second one: no customer); the receipt asks for a printer. */
    private fun checkout(screen: SalesActivity, questions: Int = 2) {
        // The Checkout button is found by its text among the footer's direct children.
        val footer = screen.shoppingCartFragment.requireView().findViewById<ViewGroup>(R.id.cart_footer)
        (0 until footer.childCount).map(footer::getChildAt).first { (it as? Button)?.text == app.getString(R.string.action_checkout) }.performClick()
        // Each question is drained so its dialog shows, then answered yes.
        repeat(questions) { idle(); (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Printing the receipt leads to SettingsFragment, so the sale is done once that fragment
        // is current.
        until { screen.fragmentBuilder.currentFragment is SettingsFragment }
    }

    /** Credit Notes → New return → [invoice] tapped: the item selection's check boxes, or null when the return is refused. */
    private fun newReturn(screen: SalesActivity, invoice: String): List<CheckBox>? {
        menu(screen, "Credit Notes")
        // The credit notes screen, from which New return opens the invoice list.
        val notes = screen.fragmentBuilder.currentFragment as TransactionMasterFragment
        notes.requireView().findViewById<View>(R.id.transactions_new_return).performClick()
        idle()
        // The invoice list is a TransactionMasterFragment two child fragment managers down;
        // single() fails if either level holds more than one fragment.
        val invoices = (notes.childFragmentManager.fragments.single().childFragmentManager.fragments.single() as TransactionMasterFragment).requireView()
        // The invoice number typed into the scan field filters the list.
        invoices.findViewById<EditText>(R.id.transaction_scan_input).setText("$invoice ·")
        val list = invoices.findViewById<ListView>(R.id.transaction_list)
        // The list must narrow to exactly the one invoice before it is tapped.
        until { list.adapter.count == 1 }
        list.performItemClick(null, 0, 0)
        val selection = { screen.supportFragmentManager.findFragmentByTag("ItemSelectionFragment")?.view as ViewGroup? }
        // Either the item selection opens, or the toast says all items were already returned.
        until { selection() != null || ShadowToast.showedToast(app.getString(R.string.return_all_items_returned)) }
        // No selection view means the return was refused, so null.
        val column = (selection() ?: return null).getChildAt(0) as ViewGroup
        // The check boxes are the first child column's CheckBox children, one per line.
        return (0 until column.childCount).mapNotNull { column.getChildAt(it) as? CheckBox }
    }

    /** The item selection's Return: the checked lines go into the cart. */
    private fun confirm(screen: SalesActivity) {
        // The item selection's Return button puts the checked lines into the cart.
        screen.supportFragmentManager.findFragmentByTag("ItemSelectionFragment")!!.requireView().findViewById<View>(R.id.return_confirm).performClick()
        idle()
    }

    @Test
    fun aPaidTablesOrderIsClosedByTheBackOfficeAndItsFreedTableTakesNoSecondPayment() {
        MqttBrokerStub().use { broker ->
            BrandingContext.keyValueStore(app).putString("mqtt_broker_url", broker.url())
            // Each occupancy change the stub server makes is published on the table occupancy
            // topic.
            backend.server.occupancy = java.util.function.Consumer { broker.publish("dalnovik/9/tables/occupancy", it) }
            // Table T2, occupied by order o72 (order id 9, number T-72).
            backend.hold("diningtables", "id" to "t2", "dining_area_id" to "a", "name" to "T2", "seating_capacity" to 4, "status" to 1, "occupancy_status" to 1,
                "order_id" to 9, "client_id" to "o72", "order_number" to "T-72", "guest_count" to 2)
            // Two lines: 2 × 4.5 Dosa and 1 × 2.0 Lassi, 11.0 in all.
            backend.holdOrder("o72", Triple("Dosa", 2.0, 4.5), Triple("Lassi", 1.0, 2.0))
            val screen = backend.pickRegister("isTableServiceEnabled" to true)
            menu(screen, "tableService")
            // The first button in the table selection grid, or null while another fragment is
            // current.
            val table = { (((screen.fragmentBuilder.currentFragment as? TableSelectionFragment)?.view as ViewGroup?)?.getChildAt(0) as ViewGroup?)?.getChildAt(0) as Button? }
            // Taps the table and picks its dialog's row 1, the one that pays the order.
            fun pay() {
                table()!!.performClick()
                idle()
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
                idle()
            }
            // The screen must also be subscribed to the topic, or the freeing message could be
            // published before anyone listens.
            until { table()?.text?.startsWith("T2\nOrder T-72") == true && "dalnovik/9/tables/occupancy" in broker.subscriptions }
            pay()
            // The sale names the order it bills; the back office closes it and frees its table, which the broker tells the screen.
            until { posted("sales").isNotEmpty() }
            // The sale names order 9 and totals 9 + 2 = 11.0.
            assertEquals(listOf(9, 11.0), posted("sales").single().let { listOf(it["restaurantOrderId"], it["total"]) })
            menu(screen, "tableService")
            // The broker's message turns the label into the free table's one, with its 4 seats.
            until { table()?.text?.toString() == app.getString(R.string.table_free_label, "T2", 4) }
            // Paying the freed table puts nothing in the cart and posts no second sale.
            pay()
            assertTrue(screen.shoppingCartFragment.lineItems.isEmpty())
            assertEquals(1, posted("sales").size)
            // The next sync brings the closed order.
            until { !CommonClientController.isSyncInProgress }
            SalesScreenSyncJobsTest.syncButton(screen).performClick()
            until { !CommonClientController.isSyncInProgress }
            // The synced order row now holds the sent sale's clientUid as its salePrimaryKey.
            DalnovikAppDatabase.getInstance(app).openHelper.readableDatabase.query("SELECT salePrimaryKey FROM RestaurantOrder WHERE client_uid = ?", arrayOf("o72")).use {
                assertTrue(it.moveToFirst())
                assertEquals(posted("sales").single()["clientUid"], it.getString(0))
            }
            // The screen's MQTT client is disconnected before use closes the broker.
            screen.mqttManager.disconnect()
        }
    }

    @Test
    fun aClearedTableOrderIsNotBilled() {
        // Table T4 with open order o74, one Dosa at 7.5.
        backend.hold("diningtables", "id" to "t4", "dining_area_id" to "a", "name" to "T4", "seating_capacity" to 4, "status" to 1, "occupancy_status" to 1,
            "order_id" to 74, "client_id" to "o74", "order_number" to "T-74", "guest_count" to 2)
        backend.holdOrder("o74", Triple("Dosa", 1.0, 7.5))
        // Idli at 3.0 is the walk-in product.
        val screen = register("RE-", "Idli" to 3.0)
        menu(screen, "tableService")
        val table = { (((screen.fragmentBuilder.currentFragment as? TableSelectionFragment)?.view as ViewGroup?)?.getChildAt(0) as ViewGroup?)?.getChildAt(0) as Button? }
        // Waits until the grid shows T4 before tapping it.
        until { table()?.text?.startsWith("T4") == true }
        table()!!.performClick()
        idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) // Open order
        until { screen.shoppingCartFragment.lineItems.isNotEmpty() }
        val bar = screen.shoppingCartFragment.toolbar.bar
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)) // past the table tap's click guard
        (0 until bar.childCount).map(bar::getChildAt).first { (it as? Button)?.text == app.getString(R.string.action_clear_cart) }.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(screen.shoppingCartFragment.lineItems.isEmpty())
        // Online checkout asks two questions.
        sell(screen, 2, "Idli")
        until { posted("sales").isNotEmpty() }
        // A walk-in's 3.00 and 5% tax, naming no order.
        assertEquals(listOf(null, 3.15), posted("sales").single().let { listOf(it["restaurantOrderId"], it["total"]) })
    }

    @Test
    fun aReturnOffersWhatTheInvoicesCreditNotesLeftAndAFullyReturnedInvoiceIsRefused() {
        val screen = register("RA-", "Chai" to 4.0, "Bun" to 3.0)
        // Invoice RA-1 sells two chais and a bun, 2 × 4.0 + 3.0.
        sell(screen, 2, "Chai", "Chai", "Bun")
        // The bun is unchecked, so only the two chais are returned.
        newReturn(screen, "RA-1")!!.single { it.text.startsWith("Bun") }.isChecked = false
        confirm(screen)
        checkout(screen)
        // The first credit note is stored.
        until { posted("creditnotes").size == 1 }
        // Of the two chais and a bun, the chais went back with CN-5.
        assertEquals(listOf(app.getString(R.string.return_line_label, "Bun", 1.0)), newReturn(screen, "RA-1")!!.map { it.text.toString() })
        confirm(screen)
        checkout(screen)
        until { posted("creditnotes").size == 2 }
        // With both credit notes, RA-1 has nothing left and the return is refused.
        assertNull(newReturn(screen, "RA-1"))
    }

    @Test
    fun aReturnLeftUnfinishedLeavesTheNextSaleASale() {
        val screen = register("RF-", "Rice" to 640.0, "Chai" to 145.5, "Ghee" to 599.0)
        // Invoice RF-1 sells Rice and Chai.
        sell(screen, 2, "Rice", "Chai")
        // Returned lines, then Clear: Ghee and Chai are a sale (599 + 145.50 and 5% tax).
        newReturn(screen, "RF-1")
        confirm(screen)
        val bar = screen.shoppingCartFragment.toolbar.bar
        (0 until bar.childCount).map(bar::getChildAt).first { (it as? Button)?.text == app.getString(R.string.action_clear_cart) }.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After the clear, the cart reads as an invoice again.
        assertEquals("Invoice", screen.shoppingCartFragment.transactionMode()) // the receipt's title
        sell(screen, 2, "Ghee", "Chai")
        until { posted("sales").size == 2 }
        // (599 + 145.50) × 1.05 = 781.725, stored as 781.73.
        assertEquals(781.73, (posted("sales")[1]["total"] as Number).toDouble(), 0.0)
        // Returned lines, then Invoices looked at and the drawer's Cart: Rice is a sale (672.00).
        newReturn(screen, "RF-1")
        confirm(screen)
        // Looking at Invoices and going back to the cart must also leave a sale.
        menu(screen, "Invoices")
        menu(screen, "cart")
        sell(screen, 2, "Rice")
        until { posted("sales").size == 3 }
        // 640 × 1.05 = 672.00 for Rice alone.
        assertEquals(672.0, (posted("sales")[2]["total"] as Number).toDouble(), 0.0)
        // Returned lines taken off with the product pane's "−": Ghee is a sale (628.95).
        newReturn(screen, "RF-1")
        confirm(screen)
        val list = screen.findViewById<ListView>(R.id.product_list)
        // The row's second child is the "−" button; each press takes one returned line off,
        // leaving 1 line, then 0.
        for ((name, left) in listOf("Rice" to 1, "Chai" to 0)) {
            (list.adapter.getView(screen.productCollection().products.indexOfFirst { it.name == name }, null, list) as ViewGroup).getChildAt(1).performClick()
            until { screen.shoppingCartFragment.lineItems.size == left } // the product is looked up off the main thread
        }
        assertEquals("Invoice", screen.shoppingCartFragment.transactionMode())
        sell(screen, 2, "Ghee")
        until { posted("sales").size == 4 }
        // 599 × 1.05 = 628.95 for Ghee alone.
        assertEquals(628.95, (posted("sales")[3]["total"] as Number).toDouble(), 0.0)
        // None of the three unfinished returns became a credit note.
        assertTrue(posted("creditnotes").isEmpty())
    }

    @Test
    fun aReturnedLineIsTaxedAsItWasSold() {
        val screen = register("RB-", "Ragi" to 78.33)
        // Invoice RB-1: two Ragi at 78.33.
        sell(screen, 2, "Ragi", "Ragi")
        newReturn(screen, "RB-1")
        confirm(screen)
        // 2 × 78.33 and 5% tax: 164.493, shown and posted to two places
        assertEquals("Total: 164.49", screen.shoppingCartFragment.totalView.text.toString())
        checkout(screen)
        until { posted("creditnotes").isNotEmpty() }
        // The credit note carries the same rounded 164.49.
        assertEquals(164.49, (posted("creditnotes").single()["total"] as Number).toDouble(), 0.0)
    }

    @Test
    fun aReturnsRowTakesALowerQuantityOnTheItemScreen() {
        val screen = register("RG-", "Ragi" to 84.38, "Rock Salt" to 36.0)
        // Invoice RG-1: two Ragi at 84.38 and one Rock Salt at 36.
        sell(screen, 2, "Ragi", "Ragi", "Rock Salt")
        newReturn(screen, "RG-1")
        confirm(screen)
        val cart = screen.shoppingCartFragment
        // (2 × 84.38 + 36) × 1.05 = 214.998, shown as 215.00.
        assertEquals("Total: 215.00", cart.totalView.text.toString())
        // The Ragi row tapped: its item screen takes 1 (the returned line has no stock of its own).
        cart.recyclerView.measure(0, 0)
        cart.recyclerView.layout(0, 0, 400, 800)
        cart.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The item screen the row tap started for result.
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        val item = Robolectric.buildActivity(BaseItemActionsActivity::class.java, started).setup()
        // The quantity is set to 1 and added on the item screen.
        item.get().findViewById<EditText>(R.id.item_quantity)!!.setText("1")
        item.get().findViewById<Button>(R.id.item_add)!!.performClick()
        idle()
        // The item screen's result goes back to the sales screen, then the item screen is
        // destroyed.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(item.get()).resultIntent)
        item.destroy()
        until { cart.lineItems.first().quantity == 1.0 } // the cart's stock check may answer off the main thread
        // (84.38 + 36) and 5% tax: 126.399
        assertEquals("Total: 126.40", cart.totalView.text.toString())
        checkout(screen)
        until { posted("creditnotes").isNotEmpty() }
        val note = posted("creditnotes").single()
        // The credit note holds one Ragi and one Rock Salt.
        assertEquals(listOf("Ragi" to 1.0, "Rock Salt" to 1.0), (note["lineItems"] as List<*>).map { it as Map<*, *>; it["name"] to it["quantity"] })
        assertEquals(126.40, (note["total"] as Number).toDouble(), 0.0)
    }

    @Test
    fun aCreditNoteKeptOfflineThroughALogOutIsSentAsACreditNote() {
        val screen = register("RC-", "Chai" to 145.5)
        // Invoice RC-1: two Chai at 145.50.
        sell(screen, 2, "Chai", "Chai")
        // The sale must be sent, and its sync over, before going offline.
        until { posted("sales").isNotEmpty() && !CommonClientController.isSyncInProgress }
        backend.online(false)
        newReturn(screen, "RC-1")
        confirm(screen)
        // Offline, checkout asks one question, since the second one needs a connection.
        checkout(screen, questions = 1)
        until { !CommonClientController.isSyncInProgress }
        screen.findViewById<View>(R.id.menu_logout).performClick()
        idle()
        (ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Log-out ends on the Registration fragment.
        until { screen.supportFragmentManager.findFragmentByTag("Registration") != null }
        backend.online(true)
        // Back online, signing in again starts the sync that sends the kept credit note.
        backend.signIn(screen)
        // The sign-in's sync sends CN-5 (2 × 145.50 plus tax) to the credit notes, not as a sale.
        until { posted("creditnotes").isNotEmpty() && !CommonClientController.isSyncInProgress }
        // 2 × 145.50 × 1.05 = 305.55 is sent numbered CN-5.
        assertEquals("CN-5", posted("creditnotes").single()["creditNoteNoWithPrefix"])
        // Sales still hold only the original invoice.
        assertEquals(1, posted("sales").size)
    }

    @Test
    fun aSaleTheSyncSentReadsAsSentInTheReturnDetails() {
        val screen = register("RD-", "Chai" to 4.0)
        // Offline from the start, so the sale is kept locally.
        backend.online(false)
        // Offline, checkout asks one question.
        sell(screen, 1, "Chai")
        until { !CommonClientController.isSyncInProgress }
        backend.online(true)
        // Back online, the sync button sends the kept sale.
        until { SalesScreenSyncJobsTest.syncButton(screen).performClick(); posted("sales").isNotEmpty() }
        until { !CommonClientController.isSyncInProgress }
        newReturn(screen, "RD-1")
        confirm(screen)
        val bar = screen.shoppingCartFragment.toolbar.bar
        (0 until bar.childCount).map(bar::getChildAt).first { (it as? Button)?.text == app.getString(R.string.action_return_details) }.performClick()
        idle()
        val details = screen.shoppingCartFragment.childFragmentManager.findFragmentByTag("ReturnDetailsFragment")!!.requireView() as TextView
        // The return details name invoice RD-1 and read as synced.
        assertTrue(details.text.toString(), details.text.startsWith("Return details: RD-1 synced"))
    }
}
