/*
 * Robolectric tests drive SalesActivity in a landscape tablet-sized configuration by clicking its
 * drawer entries, found by tag, and then checking which fragment fragmentBuilder holds, what the
 * cart contains, and what reached the app database or the RegisterTestBackend server. Most tests
 * seed back-office rows with hold or holdOrder first and only then call pickRegister, whose sync
 * brings those rows onto the screen; the last test launches the activity itself and writes its
 * rows with SQL. Each step that posts work is followed by idle or until, so fragment commits,
 * dialogs and background results settle before the next assertion. Process-wide state, such as the
 * default printer, the WorkManager delegate and the cart's transaction type, is reset around the
 * tests.
 */
package com.rennero.sellquick.sales

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.rennero.sellquick.R
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.commonclient.fragments.HoldCartApprovalCallback
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.invoiceReturn.presentation.fragments.InvoiceReturnFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionFragment
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.BluetoothPrinterFragment
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.ConnectUsbPrinterFragment
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBluetoothDevice

/** The sales screen's drawer menus and the screens they show: tables, transactions and returns, settings, and the cart's hold. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenNavigationTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * A writable SQLite handle on the same database instance the app uses, so tests can read the
     * rows the screens write and insert configuration and product rows without going through the
     * app's data layer.
     */
    private val db = DalnovikAppDatabase.getInstance(app).openHelper.writableDatabase

    @After
    fun tearDown() {
        // WorkManager's delegate and the default printer are process-wide, so clearing them keeps
        // one test's scheduler and printer from reaching the next; checkout below relies on no
        // default printer being set.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        ClientPrinters.defaultPrinter = null
    }

    /**
     * Builds the activity from an ACTION_MAIN intent and takes it through setup to the resumed,
     * visible state, then idles so work posted during startup has run before the test reads views.
     */
    private fun launch(): SalesActivity = Robolectric.buildActivity(SalesActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().also { idle() }

    /**
     * Work that clicks and fragment commits post to the main looper runs only once this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(check: () -> Boolean) = RegisterTestBackend.until(check)

    private fun menu(activity: SalesActivity, id: String) {
        // Drawer entries are found by view tag inside nav_drawer, not by label; the idle lets the
        // resulting fragment change commit before callers read fragmentBuilder.currentFragment.
        activity.findViewById<View>(R.id.nav_drawer).findViewWithTag<View>(id).performClick()
        idle()
    }

    /**
     * Reduces the cart to name-quantity pairs in cart order, so a whole cart can be compared with
     * one assertEquals; a product added twice shows as one pair with quantity 2.0.
     */
    private fun lines(activity: SalesActivity) = activity.shoppingCartFragment.cart.lineItems.map { it.name to it.quantity }

    /** An occupied table of the back office with its order's lines, synced with the picked register; the table screen, then a tap on the table's button. */
    private fun tapTable(backend: RegisterTestBackend, id: String): SalesActivity {
        // An occupied table (occupancy_status 1) whose order fields point at the order held next:
        // for id N1, client_id "ord-N1" matches holdOrder's key and order_number O-N1 is what its
        // button shows.
        backend.hold("diningtables", "id" to id, "dining_area_id" to "a", "name" to id, "seating_capacity" to 4, "status" to 1, "occupancy_status" to 1,
            "order_id" to 1, "client_id" to "ord-$id", "order_number" to "O-$id", "guest_count" to 2)
        // The order's single line is name, quantity and price; it has to be held before
        // pickRegister, because that sync is what brings it onto the device.
        backend.holdOrder("ord-$id", Triple("Dosa", 2.0, 4.5))
        val activity = backend.pickRegister()
        menu(activity, "tableService")
        // The table grid is the first child of the TableSelectionFragment's root view, and each of
        // its children is cast to Button.
        val grid = ((activity.fragmentBuilder.currentFragment as TableSelectionFragment).requireView() as ViewGroup).getChildAt(0) as ViewGroup
        // Waits until the sync has delivered the table as occupied: for id N1 the button text
        // begins "N1\nOrder O-N1". Only then does the tap reach the table together with its order.
        until { (0 until grid.childCount).any { (grid.getChildAt(it) as Button).text.startsWith("$id\nOrder O-$id") } }
        (0 until grid.childCount).map { grid.getChildAt(it) as Button }.first { it.text.startsWith("$id\n") }.performClick()
        // Idling shows the table's action dialog, which callers then reach as ShadowAlertDialog's
        // latest dialog.
        idle()
        return activity
    }

    @Test
    fun theTablesMenuShowsTheTablesAndATablesPayTakesItsOrderToTheCartsTender() {
        // signedIn = false starts the backend signed out, so the table and its order arrive
        // through pickRegister's sign-in and sync.
        RegisterTestBackend(signedIn = false).use {
            val activity = tapTable(it, "N1")
            // The table's actions: open its order, pay, print its invoice.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
            // The tender side takes the table's order as its sale.
            until { db.query("SELECT name, quantity FROM sale_products").use { it.moveToFirst() && it.getString(0) == "Dosa" && it.getDouble(1) == 2.0 } }
            // The table stays selected while its order sits in the tender.
            assertEquals("N1", activity.salesViewModel.selectedTable?.id)
        }
    }

    /** The cart's footer Checkout, then yes to its questions (no customer, online); its receipt asks for a printer. */
    private fun checkout(activity: SalesActivity) {
        // The Checkout button is looked up among cart_footer's direct children by its text.
        val footer = activity.shoppingCartFragment.requireView().findViewById<ViewGroup>(R.id.cart_footer)
        (0 until footer.childCount).map { footer.getChildAt(it) }.first { (it as? Button)?.text == app.getString(R.string.action_checkout) }.performClick()
        // The two confirmation dialogs come in order, customer first and then online; idling after
        // each click makes the next dialog the latest one before it is clicked.
        repeat(2) { ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle() }
        // With no default printer set, the receipt step opens SettingsFragment, so its arrival
        // marks the end of the checkout here.
        until { activity.fragmentBuilder.currentFragment is SettingsFragment }
    }

    @Test
    fun invoicesOpenInTheCartAndACreditNotesNewReturnMakesACreditNoteOfAnInvoicesPickedItems() {
        // The process's domain outlives a test: an earlier test's return leaves it on "Return".
        CartHolder.getDomainContext().setTransactionType("Invoice")
        // Chai (id 31) gets (31 - 31) × 6 = 0% CGST and SGST; Chai Bun (id 32) gets 6% of each.
        RegisterTestBackend(signedIn = false).use { backend ->
            for ((id, name, price) in listOf(Triple(31, "Chai", 4.4), Triple(32, "Chai Bun", 3.0))) {
                // The bun with 12% GST.
                backend.hold("products", "id" to id, "name" to name, "price" to price, "status" to "active", "syncTS" to 10, "hasVariant" to 0, "isAvailable" to true,
                    "cgstPercentage" to (id - 31) * 6, "sgstPercentage" to (id - 31) * 6)
            }
            // The register sets invoice prefix RT- and a return series at 5 with prefix CN-, so
            // the first sale is RT-1 and the first credit note is CN-5, as asserted below.
            val activity = backend.pickRegister("invoicePrefix" to "RT-", "returnPrefix" to "CN-", "returnSequence" to 5, "returnSequenceDigits" to 4)
            // A sale of two chais and a bun (searched, tapped): RT-1 at 2 × 4.40 + 3.00 + 0.36 = 12.16.
            activity.findViewById<androidx.appcompat.widget.SearchView>(R.id.product_search_view).setQuery("Chai", false)
            val products = activity.findViewById<ListView>(R.id.product_list)
            // The search "Chai" matches both products, so the list is ready once it holds two
            // rows.
            until { products.adapter?.count == 2 }
            for (name in listOf("Chai", "Chai", "Chai Bun")) {
                // The row index comes from productCollection by exact name, so "Chai" never picks
                // "Chai Bun"; the list's positions are taken to follow that collection.
                products.performItemClick(null, activity.productCollection().products.indexOfFirst { it.name == name }, 0)
                idle()
            }
            // This checkout records the three items as sale RT-1.
            checkout(activity)
            fun pick(screen: TransactionMasterFragment) {
                // The scan field gets "RT-1 ·", the start of an entry's "number · total" text;
                // pick then waits for exactly one row and taps it.
                screen.requireView().findViewById<EditText>(R.id.transaction_scan_input).setText("RT-1 ·")
                val list = screen.requireView().findViewById<ListView>(R.id.transaction_list)
                until { list.adapter.count == 1 }
                list.performItemClick(null, 0, 0)
            }
            menu(activity, "Invoices")
            pick(activity.fragmentBuilder.currentFragment as TransactionMasterFragment)
            // Picking an invoice loads it into the cart and leaves no fragment on top, so the
            // product and cart panes show again.
            until { activity.fragmentBuilder.currentFragment == null }
            assertEquals(listOf("Chai" to 2.0, "Chai Bun" to 1.0), lines(activity))
            // 12.16 is 2 × 4.40 + 3.00 for the items, plus 0.36 tax (12% of 3.00) on the bun.
            assertEquals("Total: 12.16", activity.shoppingCartFragment.totalView.text.toString())

            menu(activity, "Credit Notes")
            val notes = activity.fragmentBuilder.currentFragment as TransactionMasterFragment
            // The same view is clicked again after back, because the notes screen itself stays in
            // place.
            val newReturn = notes.requireView().findViewById<View>(R.id.transactions_new_return)
            newReturn.performClick()
            idle()
            // single() also checks that exactly one child fragment, the return, was added.
            assertTrue(notes.childFragmentManager.fragments.single() is InvoiceReturnFragment)
            // Back unwinds the return first and stays on the credit notes.
            activity.onBackPressed()
            idle()
            // Back popped the return from the notes screen's own child back stack, which leaves
            // the activity's fragment unchanged.
            assertEquals(0, notes.childFragmentManager.backStackEntryCount)
            assertSame(notes, activity.fragmentBuilder.currentFragment)
            newReturn.performClick()
            idle()
            // In the return, the invoice picker sits two child fragment managers deep, and pick
            // selects RT-1 there as it does for Invoices.
            pick(notes.childFragmentManager.fragments.single().childFragmentManager.fragments.single() as TransactionMasterFragment)
            // The item selection is added to the activity's supportFragmentManager under the tag
            // ItemSelectionFragment, and it can be used once its view exists.
            until { activity.supportFragmentManager.findFragmentByTag("ItemSelectionFragment")?.view != null }
            val selection = activity.supportFragmentManager.findFragmentByTag("ItemSelectionFragment")!!.requireView()
            (((selection as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as android.widget.CheckBox).isChecked = false // the bun stays sold
            // Confirming with only the Chai row checked returns the two Chai and switches the
            // cart's domain to Return.
            selection.findViewById<View>(R.id.return_confirm).performClick()
            idle()
            assertEquals("Return", CartHolder.getDomainContext().transactionType())
            assertEquals(listOf("Chai" to 2.0), lines(activity))
            // The cart pane shows the returned line and its total (2 × 4.40).
            assertEquals(listOf("Chai" to 2.0), activity.shoppingCartFragment.cartAdapter.items.map { it.name to it.quantity })
            assertEquals("Total: 8.80", activity.shoppingCartFragment.totalView.text.toString())
            // No fragment is on top: the return waits in the cart panes for its checkout.
            assertNull(activity.fragmentBuilder.currentFragment)

            // Its checkout makes credit note CN-5 (the register's return sequence) for 2 × 4.40 = 8.80 against RT-1, not a sale.
            checkout(activity)
            // What was posted is read back from the backend's server over plain HTTP; the body
            // becomes the assertion message if the check fails.
            val sent = java.net.URL(backend.server.baseUrl() + "/api/v1/creditnotes").readText()
            assertTrue(sent, sent.contains("\"creditNoteNoWithPrefix\":\"CN-5\",\"invoiceNoWithPrefix\":\"RT-1\"") && sent.contains("\"total\":8.8"))
            // There is still exactly one RT- sale, so the return's checkout wrote a credit note
            // and not a second invoice.
            assertEquals(1, db.query("SELECT COUNT(*) FROM sales WHERE invoice_no_with_prefix LIKE 'RT-%'").use { it.moveToFirst(); it.getInt(0) })
            // The return's lines are linked through sale_products.sale_return_foreign_key =
            // client_uid and the subquery sums them to 2.0; getDouble renders the total as 8.8 in
            // the expected string.
            assertEquals("CN-5 RT-1 8.8 synced 2.0", db.query("SELECT r.return_no_with_prefix, r.invoice_no_with_prefix, r.total_amount, r.status, " +
                "(SELECT SUM(quantity) FROM sale_products WHERE sale_return_foreign_key = r.client_uid) FROM sales_return r")
                .use { it.moveToFirst(); "${it.getString(0)} ${it.getString(1)} ${it.getDouble(2)} ${it.getString(3)} ${it.getDouble(4)}" })
            // The credit note is also recorded against the RT-1 sale, joined through
            // sale_foreign_key, with the returned 8.8 as its adjusted amount.
            assertEquals("CN-5 8.8", db.query("SELECT d.credit_note_no, d.adjusted_amount FROM sale_credit_note_detail d JOIN sales s ON s.client_uid = d.sale_foreign_key " +
                "WHERE s.invoice_no_with_prefix = 'RT-1'").use { it.moveToFirst(); "${it.getString(0)} ${it.getDouble(1)}" })
            // The backend's store has moved creditNoteNo on to 6, the number after CN-5.
            assertEquals(6L, backend.store.getLong("creditNoteNo"))
            assertEquals("Invoice", CartHolder.getDomainContext().transactionType())
            menu(activity, "Credit Notes")
            val list = (activity.fragmentBuilder.currentFragment as TransactionMasterFragment).requireView().findViewById<ListView>(R.id.transaction_list)
            until { list.adapter.count == 1 }
            // The credit notes list shows one entry in the "number · total" form.
            assertEquals("CN-5 · 8.80", list.adapter.getItem(0))
        }
    }

    @Test
    fun printingWithoutAPrinterOpensThePrinterSelectionAndBackReturnsThenTheSettingsPagesTakePermissionsAndUsbPrinters() {
        // The address given to the bonded shadow device, which the chosen default printer is
        // expected to carry.
        val address = "00:11:22:33:44:26"
        // The Bluetooth manager is one per process: this test's adapter, not an earlier test's.
        BluetoothDeviceManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // BLUETOOTH_CONNECT is granted before the app lists bonded devices.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = ShadowBluetoothDevice.newInstance(address)
        shadowOf(device).setName("Counter printer")
        // Bonding the one named device on the shadow adapter gives the picker exactly one printer
        // to show.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setBondedDevices(setOf(device))
        RegisterTestBackend(signedIn = false).use { backend ->
            val activity = tapTable(backend, "N2")
            // Item 2 is the table's print invoice; with no printer set, it leads to the printer
            // selection.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
            until { activity.fragmentBuilder.currentFragment is SettingsFragment }
            val settings = activity.settingsFragment
            // The settings screen the activity exposes is the same instance registered under
            // PeripheralFragmentTags.SETTINGS.
            assertSame(settings, activity.supportFragmentManager.findFragmentByTag(peripheral.PeripheralFragmentTags.SETTINGS))
            val picker = settings.childFragmentManager.findFragmentByTag("bluetoothPrinterFragment") as BluetoothPrinterFragment
            // The printer may be listed under my printers or available printers, so the wait
            // counts both lists, and the click takes whichever list holds it.
            until { picker.isResumed && picker.binding.availablePrinters.childCount + picker.binding.myPrinters.childCount == 1 }
            (if (picker.binding.myPrinters.childCount == 1) picker.binding.myPrinters else picker.binding.availablePrinters).getChildAt(0).performClick()
            // The wait ends once the default printer is a PrinterUiModel with this address and the
            // picker has been removed.
            until { (ClientPrinters.defaultPrinter as? com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel)?.address == address && !picker.isAdded }
            activity.onBackPressed()
            idle()
            // Back from the printer selection returns to the tables screen where the print
            // started.
            assertTrue(activity.fragmentBuilder.currentFragment is TableSelectionFragment)

            menu(activity, "settings")
            // Opens a settings page by clicking the view tagged with its name inside the settings
            // screen, then idles.
            val page = { tag: String -> activity.settingsFragment.requireView().findViewWithTag<View>(tag).performClick(); idle() }
            page("printerPermissionFragment")
            // The activity is handed a granted ACCESS_FINE_LOCATION result for request code 103,
            // as if the user had allowed it on the permission page.
            activity.onRequestPermissionsResult(103, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
            val enable = shadowOf(activity).nextStartedActivityForResult
            // That grant leads on to the system's Bluetooth enable request, started for result
            // with request code 101.
            assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE" to 101, enable.intent.action to enable.requestCode)
            page("connectUsbPrinterFragment")
            val usb = activity.settingsFragment.childFragmentManager.findFragmentByTag("connectUsbPrinterFragment") as ConnectUsbPrinterFragment
            // A USB device of class USB_CLASS_PRINTER named "Receipt Printer", built with the
            // platform's UsbDevice.Builder.
            val printer = UsbDevice.Builder("/dev/bus/usb/001/026", 1155, 22336, UsbConstants.USB_CLASS_PRINTER, 0, 0, "Acme",
                "Receipt Printer", "1.0", arrayOf(), "SN26", false, false, false, false, false).build(android.hardware.usb.IUsbSerialReader.Default())
            // Adds the device to the shadow UsbManager with permission already granted, then
            // announces it with ACTION_USB_DEVICE_ATTACHED.
            shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(printer, true)
            activity.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED))
            idle()
            // The USB page lists the device by its product name as the first child of its root
            // view.
            assertEquals("Receipt Printer", ((usb.requireView() as ViewGroup).getChildAt(0) as TextView).text)
            // The cart menu goes back to the product and cart panes.
            menu(activity, "cart")
            assertNull(activity.fragmentBuilder.currentFragment)
        }
    }

    @Test
    fun theCartsHoldWaitsForTheManagersApprovalThenHoldsTheCart() {
        RegisterTestBackend().use {
            // Switches on INVOICE_HOLD_CART; the row is deleted in finally because the database
            // outlives the test.
            db.execSQL("INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (71, 'INVOICE_HOLD_CART', 1, 0, 'switch', '1')")
            // Product 326 is inserted directly, with stock 5 and no inventory tracking.
            db.execSQL("INSERT OR REPLACE INTO Product (id, name, price, stock, isInventoryTracking, allowNegativeStock, status, is_composite_item, composite_item_type, eanCode) VALUES (326, 'Hold Tea', 2.5, 5, 0, 0, 'active', 0, '', '326')")
            try {
                val activity = launch()
                // Choosing the product through onProductSelected instead of the list gives a
                // one-line cart.
                activity.onProductSelected(activity.productCollection().products.first { it.name == "Hold Tea" })
                idle()
                val cartFragment = activity.shoppingCartFragment
                // The cart object is kept before the hold, because holding swaps a new cart into
                // the fragment and moves this one to the held carts.
                val cart = cartFragment.cart
                val bar = cartFragment.toolbar.bar
                (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as? Button)?.text == app.getString(R.string.action_hold_cart) }.performClick()
                idle()
                // With the hold switch on, the hold button opens an approval sheet on the cart
                // fragment's child manager instead of holding at once.
                val sheet = cartFragment.childFragmentManager.findFragmentByTag("CheckoutApprovalBottomSheetDialogFragment") as ApprovalBottomSheetDialogFragment
                assertTrue(sheet.approvalCallback is HoldCartApprovalCallback)
                // The code is submitted with the sheet's positive button, and the hold then runs
                // through the HoldCartApprovalCallback.
                sheet.codeInput.setText("246810")
                (sheet.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // The wait ends when the fragment's cart is a different object, which marks the
                // hold as done.
                until { cartFragment.cart !== cart }
                // The held cart is the very object captured earlier, last among the repository's
                // held carts, and it still has its line.
                assertSame(cart, cartFragment.cartManager.shoppingCartRepository.getHeldCarts().last())
                assertEquals(listOf("Hold Tea" to 1.0), cart.lineItems.map { it.name to it.quantity })
                assertTrue(cartFragment.cart.isEmpty)
            } finally {
                db.execSQL("DELETE FROM Configuration WHERE id = 71")
            }
        }
    }
}
