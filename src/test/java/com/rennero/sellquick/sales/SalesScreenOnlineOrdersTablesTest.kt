/*
 * Robolectric tests of SalesActivity's online orders and restaurant tables, checked through what
 * reaches a Bluetooth printer, the requests stub servers receive, database rows and the screen.
 * connectPrinter connects a shadow Bluetooth printer and returns the input end of its socket, and
 * printed and nextPrint read from it, so each ticket, slip or invoice is asserted as text. Online
 * orders come from DmsServerStub, whose URL goes into the branding key-value store before the
 * register is picked, and occupancy messages come from MqttBrokerStub. Each test closes its
 * connections at the end, and tearDown clears the printer slots and the DMS-related configuration
 * rows, because they outlive a test.
 */
package com.rennero.sellquick.sales

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.data.dao.KitchenOrderTicketEntity
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.restaurant.online_orders.dms.OnlineOrderSideEffectDedup.Kind
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel
import com.rennero.sellquick.restaurant.table_service.domain.model.TableAction
import com.rennero.sellquick.restaurant.table_service.domain.model.TableCheckoutOrigin
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionViewModel
import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.BluetoothConnectorImpl
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import kotlinx.coroutines.runBlocking
import model.BluetoothDeviceItem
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import stubs.DmsServerStub
import stubs.MqttBrokerStub

/** The sales screen's online orders (the DMS stream, the new-orders dialog, kitchen tickets and their report, Orders) and tables (occupancy, pay, print). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenOnlineOrdersTablesTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * The database singleton, whose DAOs seed restaurant orders and tickets and read the tickets
     * back.
     */
    private val database = DalnovikAppDatabase.getInstance(app)
    /**
     * Raw SQLite access to the same database, used for configuration rows and for reading sale
     * lines.
     */
    private val db = database.openHelper.writableDatabase
    /**
     * One printer address serves every test: connectPrinter both connects it and opens its
     * socket's sink.
     */
    private val printerAddress = "00:11:22:33:44:67"

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // Both printer slots and the configuration rows the tests write for DMS, auto KOT and the
        // delivery slip are cleared, so a later test starts with no printer and none of those
        // switches.
        ClientPrinters.defaultPrinter = null
        ClientPrinters.kitchenPrinter = null
        db.execSQL("DELETE FROM Configuration WHERE tagId IN ('DMS', 'FA_AUTO_KOT', 'FA_PRT_DLVSLP')")
    }

    private fun launch(): SalesActivity = Robolectric.buildActivity(SalesActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 60 seconds, sleeping 20 ms and idling the main looper between checks, so
     * background threads and main-looper tasks both move on; a wait that times out fails the
     * assertTrue.
     */
    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // check runs once more here after the loop saw it true, so a check with side effects, like
        // nextPrint's, runs them one extra time.
        assertTrue(check())
    }

    private fun connectPrinter(kitchen: Boolean): java.io.InputStream {
        // BLUETOOTH_CONNECT is granted before any Bluetooth call.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val manager = BluetoothDeviceManager.initialize(app)
        // The connector connects to the address first; CommonClientController then registers it as
        // the kitchen or the default printer according to the kitchen flag in the PrinterUiModel.
        runBlocking { manager.component.connector.connectDevice(BluetoothDeviceItem(printerAddress), true) }
        CommonClientController(app).connectPrinter(PrinterUiModel(null, "Counter", printerAddress, "Bluetooth", "", "", kitchen, false, false, "", ""))
        // Waits until the slot that matches kitchen is filled.
        until { (if (kitchen) ClientPrinters.kitchenPrinter else ClientPrinters.defaultPrinter) != null }
        // Returns the sink of the RFCOMM socket on the serial-port UUID for the printer's address;
        // what the app writes to the printer is read from here.
        return shadowOf(ShadowBluetoothDevice.newInstance(printerAddress)
            .createRfcommSocketToServiceRecord(BluetoothConnectorImpl.serialPortUuid)).outputStreamSink
    }

    private fun printed(sink: java.io.InputStream): String {
        val out = java.io.ByteArrayOutputStream()
        // Reads only the bytes already available, one at a time, so it never blocks; with no bytes
        // waiting it returns the empty string.
        while (sink.available() > 0) out.write(sink.read())
        return out.toString("UTF-8")
    }

    private fun nextPrint(sink: java.io.InputStream): String {
        var text = ""
        // Collects until a poll finds nothing new after something has arrived, so a print written
        // in several parts comes back whole: polls reading "", "KOT\nK4…", "" return the middle
        // text. If nothing is printed, it fails after the 60-second wait.
        until { printed(sink).also { text += it }.isEmpty() && text.isNotEmpty() }
        return text
    }

    /** A restaurant order with tickets (uid, number, sent to the kitchen). */
    private fun order(uid: String, tickets: List<Triple<String, Long, Boolean>>): RestaurantOrder {
        // Order number 21 with "T", which the processing test expects a ticket to print as Order
        // T21.
        val order = RestaurantOrder(uid, 21, "T", 4, "dine_in", 0, "sale-$uid", false)
        runBlocking {
            database.restaurantOrderDao().insertOrder(order)
            // Each (uid, number, sent) triple becomes a ticket of this order with prefix K, so
            // number 2 prints as K2; the last field is the sent flag that decides what processing
            // prints.
            database.kitchenOrderTicketDao().insertAll(tickets.map { (kot, number, sent) -> KitchenOrderTicketEntity(kot, uid, number, 3, "K", "sent", sent) })
        }
        return order
    }

    // ---- Online orders: the DMS stream and the new-orders dialog

    @Test
    fun aNewOnlineOrderShowsInTheNewOrdersDialogItsAcceptPrintsAndReportsItsKotAndOrdersOpensItWithItsLines() {
        // This uses the default, signed-in backend, so the DMS switch is written straight to
        // Configuration instead of arriving through a sync.
        RegisterTestBackend().use { backend ->
            DmsServerStub().use { dms ->
                BrandingContext.keyValueStore(app).putString("dms_server_url", dms.baseUrl())
                // Turns DMS on for the activity launched next; id 9101 is removed in finally, and
                // tearDown also removes DMS rows by tag.
                db.execSQL("INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (9101, 'DMS', 1, 0, 'switch', 'true')")
                try {
                    // The kitchen printer is connected before launch, so the accepted order's
                    // ticket goes to it.
                    val sink = connectPrinter(kitchen = true)
                    val activity = launch()
                    // The order carries one ticket, K4, with two lines; the first line has a
                    // modifier and a prep note.
                    dms.placeOrder(mapOf("order_id" to 501, "order_client_uid" to "oo-501", "aggregator_type" to "Swiggy", "external_order_no" to "A-77",
                        "order_no" to 12, "order_prefix" to "ON-", "order_no_with_prefix" to "ON-12", "total_amount" to 11.0,
                        "kots" to listOf(mapOf("kot_client_uid" to "kot-501", "kot_number" to 4, "kot_prefix" to "K", "line_items" to listOf(
                            mapOf("line_item_client_uid" to "li-1", "item_id" to "101", "name" to "Masala Dosa", "quantity" to 2, "price" to 4.5,
                                "modifiers" to listOf(mapOf("name" to "Extra chutney")), "prep_notes" to "Less spicy"),
                            mapOf("line_item_client_uid" to "li-2", "item_id" to "102", "name" to "Lassi", "quantity" to 1, "price" to 2.0))))))
                    // The new-orders dialog is found by NEW_ORDERS_TAG and is ready once its list
                    // holds the one order.
                    until { activity.supportFragmentManager.findFragmentByTag(SalesActivity.NEW_ORDERS_TAG)?.view?.findViewById<LinearLayout>(R.id.new_orders_list)?.childCount == 1 }
                    val dialog = activity.supportFragmentManager.findFragmentByTag(SalesActivity.NEW_ORDERS_TAG)!!.requireView()
                    val row = dialog.findViewById<LinearLayout>(R.id.new_orders_list).getChildAt(0) as LinearLayout
                    // A row's first child labels the order with its aggregator and its external
                    // order number.
                    assertEquals("Swiggy #A-77", (row.getChildAt(0) as TextView).text.toString())

                    // Accepted: the kitchen gets its ticket with the order's lines, and the back end hears of the ticket once.
                    (row.getChildAt(1) as Button).performClick()
                    val kot = nextPrint(sink)
                    // The expected ticket: heading, K4, order number, aggregator label, then each
                    // line as quantity x name, with the modifier after "  + " and the note
                    // indented under its line.
                    assertTrue(kot, kot.contains("KOT\nK4\nOrder ON-12\nSwiggy #A-77\n2 x Masala Dosa\n  + Extra chutney\n  Less spicy\n1 x Lassi"))
                    // Once accepted, the order leaves the list and the empty view shows.
                    until { dialog.findViewById<View>(R.id.new_orders_empty).visibility == View.VISIBLE }
                    assertEquals("accepted", dms.orders[501L]!!["status"])
                    until { backend.server.requests.any { it.path.endsWith("onlineorders/501/allocatedkots") } }
                    // This is counted after the first request has arrived, so a second report of
                    // the same ticket would fail it.
                    assertEquals(1, backend.server.requests.count { it.path.endsWith("onlineorders/501/allocatedkots") })
                    // A ticket prints once per order and kind; the aggregator's cancel (through DMS) prints its void.
                    runBlocking { activity.autoPrintOnlineOrderKot(501, Kind.ACCEPT_KOT, "kot-501") }
                    idle()
                    // Nothing new was printed: the repeated call for the same order, kind and
                    // ticket is skipped.
                    assertEquals("", printed(sink))
                    (java.net.URL(dms.baseUrl() + "/onlineorders/501/status").openConnection() as java.net.HttpURLConnection).run {
                        // The cancel is posted to the DMS stub's status endpoint, and the stub has
                        // to answer 200.
                        doOutput = true
                        outputStream.use { it.write("""{"status":"cancelled"}""".toByteArray()) }
                        assertEquals(200, responseCode)
                    }
                    val void = nextPrint(sink)
                    // The cancel reaches the app through the DMS stream and prints a void for
                    // ticket K4.
                    assertTrue(void, void.contains("VOID KOT\nK4"))
                    // The stream is closed and the dialog dismissed before the test moves on to
                    // Orders.
                    activity.dmsConnectionManager.disconnect()
                    activity.supportFragmentManager.findFragmentByTag(SalesActivity.NEW_ORDERS_TAG)?.let { (it as androidx.fragment.app.DialogFragment).dismissNow() }

                    // Orders list it by its number and total (2 × 4.50 + 2.00 = 11.00); a tap opens its lines in the cart.
                    openOrder(activity, "ON-12", "11.00")
                    assertEquals(listOf("Masala Dosa" to 2.0, "Lassi" to 1.0), activity.shoppingCartFragment.cart.lineItems.map { it.name to it.quantity })
                } finally {
                    db.execSQL("DELETE FROM Configuration WHERE id = 9101")
                }
            }
        }
    }

    /** A fresh device signed in, its register picked and synced: the back office's configurations have DMS and [settings] on; orders come from [dms]. */
    private fun dmsScreen(backend: RegisterTestBackend, dms: DmsServerStub, vararg settings: Pair<String, String>): SalesActivity {
        // The DMS URL is stored before pickRegister, so the stream that the synced DMS switch
        // turns on connects to this stub.
        BrandingContext.keyValueStore(app).putString("dms_server_url", dms.baseUrl())
        (settings.toList() + ("DMS" to "1")).forEach { (tag, value) ->
            backend.hold("configurations", "id" to tag.hashCode(), "tagId" to tag, "configValue" to value, "groupId" to 1, "type" to "switch")
        }
        // The configurations are held first so that pickRegister's sign-in and sync bring them in;
        // each tag's hashCode serves as its row id.
        return backend.pickRegister()
    }

    /** Ticket K[number] of order [id] with its lines (name, quantity, price). */
    private fun kot(id: Int, number: Int, vararg lines: Triple<String, Int, Double>) = mapOf("kot_client_uid" to "k$number-$id", "kot_number" to number, "kot_prefix" to "K",
        "line_items" to lines.map { (name, quantity, price) -> mapOf("line_item_client_uid" to "$name-$id", "item_id" to "1", "name" to name, "quantity" to quantity, "price" to price) })

    /** Swiggy's order ON-[id] of 11.00, ticket K4: 2 Masala Dosa at 4.50, a Lassi at 2.00. */
    private fun onlineOrder(id: Int) = mapOf("order_id" to id, "order_client_uid" to "oo-$id", "aggregator_type" to "Swiggy", "external_order_no" to "A-$id",
        "order_no" to id, "order_prefix" to "ON-", "order_no_with_prefix" to "ON-$id", "total_amount" to 11.0,
        "kots" to listOf(kot(id, 4, Triple("Masala Dosa", 2, 4.5), Triple("Lassi", 1, 2.0))))

    @Test
    fun theFirstSignInsSyncWithDmsOnStartsTheOnlineOrderStream() {
        RegisterTestBackend(signedIn = false).use { backend ->
            DmsServerStub().use { dms ->
                val activity = dmsScreen(backend, dms)
                // The order is placed only after pickRegister returns, so it is delivered by the
                // stream that the sign-in's sync started.
                dms.placeOrder(onlineOrder(502))
                until { activity.supportFragmentManager.findFragmentByTag(SalesActivity.NEW_ORDERS_TAG)?.view?.findViewById<LinearLayout>(R.id.new_orders_list)?.childCount == 1 }
                // Closing the DMS connection ends the stream before the stub is closed.
                activity.dmsConnectionManager.disconnect()
            }
        }
    }

    @Test
    fun theBackOfficesOnlineOrderSwitchesTurnOffTheAutoKotAndOnTheDeliverySlip() {
        RegisterTestBackend(signedIn = false).use { backend ->
            DmsServerStub().use { dms ->
                val sink = connectPrinter(kitchen = false)
                // FA_AUTO_KOT 0 and FA_PRT_DLVSLP 1 come from the back office's configurations,
                // and only the default printer is connected.
                val activity = dmsScreen(backend, dms, "FA_AUTO_KOT" to "0", "FA_PRT_DLVSLP" to "1")
                dms.placeOrder(onlineOrder(503))
                // Accepting through DMS still reports the order's tickets to the back end, which
                // the next line waits for.
                dms.update(503, mapOf("status" to "accepted"))
                until { backend.server.requests.any { it.path.endsWith("onlineorders/503/allocatedkots") } }
                // The food_ready update is what prints the delivery slip.
                dms.update(503, mapOf("status" to "food_ready"))
                val slip = nextPrint(sink)
                // Everything printed since connecting is read here, so the absence of KOT shows
                // that no ticket printed at any step.
                assertTrue(slip, slip.contains("DELIVERY SLIP\nOrder ON-503\nSwiggy #A-503") && !slip.contains("KOT"))
                activity.dmsConnectionManager.disconnect()
            }
        }
    }

    @Test
    fun anEditedOnlineOrderShowsItsNewTotalAndTheLinesOfItsStandingTickets() {
        RegisterTestBackend(signedIn = false).use { backend ->
            DmsServerStub().use { dms ->
                val sink = connectPrinter(kitchen = true)
                val activity = dmsScreen(backend, dms)
                // The order arrives with ticket K4, and its edit comes as a DMS update.
                dms.placeOrder(onlineOrder(504))
                // The aggregator's edit: K4 voided, K7 new.
                val k4 = kot(504, 4, Triple("Masala Dosa", 2, 4.5), Triple("Lassi", 1, 2.0)) + ("status" to "voided")
                dms.update(504, mapOf("status" to "edited", "total_amount" to 15.5, "kots" to listOf(k4, kot(504, 7, Triple("Paneer Tikka", 1, 15.5)))))
                val printed = nextPrint(sink)
                // The voided K4 prints as VOID KOT with its original lines.
                assertTrue(printed, printed.contains("VOID KOT\nK4\nOrder ON-504\nSwiggy #A-504\n2 x Masala Dosa\n1 x Lassi"))
                activity.dmsConnectionManager.disconnect()
                // The new-orders dialog is dismissed only if it is still there before Orders
                // opens.
                activity.supportFragmentManager.findFragmentByTag(SalesActivity.NEW_ORDERS_TAG)?.let { (it as androidx.fragment.app.DialogFragment).dismissNow() }
                // Orders lists the edited total, and opening the order brings only the standing
                // ticket's line into the cart.
                openOrder(activity, "ON-504", "15.50")
                assertEquals(listOf("Paneer Tikka" to 1.0), activity.shoppingCartFragment.cart.lineItems.map { it.name to it.quantity })
            }
        }
    }

    // ---- Tables: occupancy from the broker, pay and print invoice

    @Test
    fun anOccupancyMessageFromTheBrokerMarksTheTableOccupied() {
        MqttBrokerStub().use { broker ->
            RegisterTestBackend(signedIn = false).use { backend ->
                BrandingContext.keyValueStore(app).putString("mqtt_broker_url", broker.url())
                // Table t7 starts free (occupancy_status 0), so only the broker's message can mark
                // it occupied.
                backend.hold("diningtables", "id" to "t7", "dining_area_id" to "a", "name" to "T7", "seating_capacity" to 4, "status" to 1, "occupancy_status" to 0)
                // The picked register's organization (9) names the topic.
                val activity = backend.pickRegister()
                // The activity-scoped TableSelectionViewModel, whose tables state is checked
                // below.
                val tables = ViewModelProvider(activity)[TableSelectionViewModel::class.java]
                // The table-service menu shows the tables; the message updates the table's button there.
                activity.findViewById<View>(R.id.nav_drawer).findViewWithTag<View>("tableService").performClick()
                idle()
                // The grid is the first child of the table screen's root view.
                val grid = (activity.fragmentBuilder.currentFragment!!.requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
                // Sent once the screen listens (the broker hands a message to the subscriptions it has).
                until { grid.childCount == 1 && "dalnovik/9/tables/occupancy" in broker.subscriptions }
                // The message names the table, its occupancy, its order and the guest count; the
                // assertions below check the occupancy and the order number.
                broker.publish("dalnovik/9/tables/occupancy", """{"table_id":"t7","occupancy_status":1,"order_id":77,"order_number":"T-77","guest_count":2}""")
                // Both the view model's state and the grid button are awaited.
                until { tables.tables.value.any { it.id == "t7" && it.isOccupied } }
                until { (grid.getChildAt(0) as Button).text.startsWith("T7\nOrder T-77") }
                assertEquals("T-77", tables.tables.value.single { it.id == "t7" }.orderNumber)
                // The broker connection is closed before the stub.
                activity.mqttManager.disconnect()
            }
        }
    }

    @Test
    fun aTablesPrintInvoicePrintsItsOrderAndPayOpensTheTenderThenFreesTheTable() {
        RegisterTestBackend(signedIn = false).use { backend ->
            backend.holdOrder("tbl-9", Triple("Masala Dosa", 2.0, 4.5), Triple("Lassi", 1.0, 2.0))
            // Only a default printer is connected, and the invoice prints there.
            val sink = connectPrinter(kitchen = false)
            // Table service is switched on for the picked register.
            val activity = backend.pickRegister("isTableServiceEnabled" to true)
            // An occupied table whose order client id tbl-9 matches the held order, with a total
            // of 11.00 (2 × 4.50 + 2.00).
            val table = DiningTableUiModel("t9", "T9", "a", 4, true, 9L, "tbl-9", "T-9", "11.00", 2)

            // PrintInvoice prints the order's lines and its total on the default printer.
            activity.handleTableAction(table, TableAction.PrintInvoice, TableCheckoutOrigin.ORDERS)
            val invoice = nextPrint(sink)
            assertTrue(invoice, invoice.contains("Masala Dosa  2 x 4.50\nLassi  1 x 2.00\nTotal 11.00"))

            activity.handleTableAction(table, TableAction.Pay, TableCheckoutOrigin.ORDERS)
            // The tender side takes the table's order as its sale, then the table is freed.
            until { activity.salesViewModel.selectedTable == null }
            // The sale's lines are read in row_no order and match the held order's line order.
            db.query("SELECT name FROM sale_products ORDER BY row_no").use { c ->
                assertEquals(listOf("Masala Dosa", "Lassi"), generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList())
            }
        }
    }

    @Test
    fun aTableWithoutAnOpenOrderTakesNoPayment() {
        val activity = launch()
        // A free table with no order id, client id, number or total.
        activity.handleTableAction(DiningTableUiModel("t10", "T10", "a", 2, false, null, null, null, null, 0), TableAction.Pay, TableCheckoutOrigin.ORDERS)
        idle()
        // checkoutStarted staying false, or no cart at all, shows that Pay did not start a
        // checkout.
        assertFalse(activity.shoppingCartFragment.shoppingCart?.checkoutStarted ?: false)
    }

    // ---- Restaurant orders: processing sends the unsent tickets to the kitchen

    @Test
    fun processingARestaurantOrderSendsOnlyItsUnsentTicketsToTheKitchen() {
        // Ticket kot-a (K1) is already sent; kot-b (K2) is not.
        val order = order("ro-3", listOf(Triple("kot-a", 1L, true), Triple("kot-b", 2L, false)))
        val sink = connectPrinter(kitchen = true)
        // The activity is launched after the kitchen printer is in place.
        val activity = launch()
        activity.processRestaurantOrder(order, "Table")
        val kot = nextPrint(sink)
        // Only K2 prints, with the order labelled T21.
        assertTrue(kot, kot.contains("KOT\nK2\nOrder T21"))
        assertFalse(kot, kot.contains("K1\n"))
        // Processing marks its printed tickets as sent in the database, and the wait ends once
        // every ticket is.
        until { runBlocking { database.kitchenOrderTicketDao().getTicketsByOrderClientUid("ro-3") }.all { it.isSentToKitchen } }
        activity.processRestaurantOrder(order, "Table")
        idle()
        // A second processing finds no unsent ticket; the sleep between idles gives any background
        // print time to arrive before the sink is read as empty.
        Thread.sleep(200)
        idle()
        assertEquals("", printed(sink))
    }

    /** Drawer → Orders, the order searched by [number], listed at [total], tapped open in the cart. */
    private fun openOrder(activity: SalesActivity, number: String, total: String) {
        // Opens Orders from the drawer by its tag.
        activity.findViewById<View>(R.id.nav_drawer).findViewWithTag<View>("Orders").performClick()
        idle()
        val orders = activity.fragmentBuilder.currentFragment!!.requireView()
        // Searching by the order number narrows the list to one row, whose text takes the "number
        // · total" form.
        orders.findViewById<android.widget.EditText>(R.id.transaction_scan_input).setText(number)
        val list = orders.findViewById<android.widget.ListView>(R.id.transaction_list)
        until { list.adapter.count == 1 }
        assertEquals("$number · $total", list.adapter.getItem(0))
        list.performItemClick(null, 0, 0)
        // Opening an order returns to the cart panes, which leaves no current fragment.
        until { activity.fragmentBuilder.currentFragment == null }
    }
}
