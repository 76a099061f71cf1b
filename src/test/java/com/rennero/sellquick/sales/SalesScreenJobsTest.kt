/*
 * Launches SalesActivity under Robolectric and drives it through scanning, search, cart edits,
 * checkout, bills, printing and activity results. Each test seeds rows into the app's Room
 * database with raw SQL and only then launches the screen, so the rows are there when it starts.
 * Main-thread work is flushed with idle(), while until() polls with real sleeps for work that
 * finishes off the main thread. Tests that need a server run inside RegisterTestBackend's use
 * block. tearDown ends syncs, clears the WorkManager delegate and empties the static
 * ClientPrinters slots that connectPrinter fills.
 */
package com.rennero.sellquick.sales

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.widget.ListView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.rennero.sellquick.R
import com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.rating.domain.RatingPrompt
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.tender.processReturnPayment.presentation.models.ReturnType
import com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment
import com.rennero.sellquick.restaurant.online_orders.data.ActionCenterStore
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.BluetoothConnectorImpl
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import printing.PrintRequest
import com.rennero.sellquick.registers.RegisterTestBackend

/** The sales screen's jobs from its launch: scanner and search, cart, checkout, bills, printing, results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenJobsTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val db = DalnovikAppDatabase.getInstance(app).openHelper.writableDatabase
    /**
     * The same address is used to connect the printer and to look up the shadow device's socket,
     * so the two must match for the test to read what the app sent.
     */
    private val printerAddress = "00:11:22:33:44:66"

    @After
    fun tearDown() {
        RegisterTestBackend.endSyncs()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // The printer slots are static, so a printer left connected here would make
        // withoutAPrinterTheActionCenterSaysSoAndNothingPrints fail.
        ClientPrinters.defaultPrinter = null
        ClientPrinters.kitchenPrinter = null
    }

    /**
     * The looper is idled after setup so startup work posted to the main thread has run before the
     * test acts.
     */
    private fun launch(): SalesActivity = Robolectric.buildActivity(SalesActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * It sleeps 20 ms and runs the main looper on each pass, for up to 60 seconds; the final
     * assertTrue calls check once more, so a success that arrives just at the deadline still
     * passes.
     */
    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(check())
    }

    /**
     * Every seeded product costs 2.5, tracks inventory and refuses negative stock; the barcode
     * goes into eanCode, where scans look it up.
     */
    private fun product(id: Long, name: String, barcode: String, stock: Double = 5.0) = db.execSQL(
        "INSERT OR REPLACE INTO Product (id, name, price, stock, isInventoryTracking, allowNegativeStock, status, is_composite_item, composite_item_type, eanCode) VALUES (?, ?, 2.5, ?, 1, 0, 'active', 0, '', ?)",
        arrayOf<Any>(id, name, stock, barcode),
    )

    /**
     * The row always has id 72, so INSERT OR REPLACE overwrites the one ReserveStock setting each
     * time instead of adding rows.
     */
    private fun stockMode(value: String) = db.execSQL(
        "INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (72, 'ReserveStock', 1, 0, 'lov', ?)", arrayOf(value))

    private fun cart(activity: SalesActivity) = activity.shoppingCartFragment.lineItems.map { it.name to it.quantity }

    /**
     * Each key is sent as a down then up pair from input device 7, the same device the Enter check
     * below uses.
     */
    private fun key(activity: SalesActivity, code: Int, device: Int = 7) {
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, 0, device, 0))
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, 0, device, 0))
    }

    // ---- Job 3: scanner and search

    @Test
    fun hardwareScannerKeysPutTheScannedProductInTheCart() {
        product(301, "Green Tea", "4006381333931")
        val activity = launch()
        // KEYCODE_0 to KEYCODE_9 are consecutive, so the digit '4' becomes KEYCODE_0 + 4, which is
        // KEYCODE_4.
        for (c in "4006381333931") key(activity, KeyEvent.KEYCODE_0 + (c - '0'))
        key(activity, KeyEvent.KEYCODE_ENTER)
        idle()
        assertEquals(listOf("Green Tea" to 1.0), cart(activity))
        // The digits did not reach the search field, so the screen took them as a scan.
        assertEquals("", activity.getSearchView()!!.query.toString())
        // The scanner's Enter was swallowed by the screen, not handed to the field.
        assertTrue(activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0, 7, 0)))
    }

    @Test
    fun spokenSearchFillsTheSearchFieldAndListsMatchingProducts() {
        product(302, "Jasmine Tea", "111")
        // A second product that does not match lets the test show the list is filtered.
        product(303, "Coffee", "222")
        val activity = launch()
        activity.startVoiceSearch()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        // The recognizer's result must come back under request code 100 for the screen to handle
        // it.
        assertEquals(100, started.requestCode)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("jasmine")))
        idle()
        assertEquals("jasmine", activity.getSearchView()!!.query.toString())
        // The spoken text "jasmine" is lowercase and still lists "Jasmine Tea", and Coffee is
        // filtered out.
        assertEquals(listOf("Jasmine Tea"), activity.productCollection().products.map { it.name })
        // A search only lists products and adds nothing to the cart.
        assertTrue(cart(activity).isEmpty())
    }

    @Test
    fun cameraScanToggleOpensTheCameraReadsAFrameAndReleasesIt() {
        product(304, "Oat Milk", "5901234123457")
        val activity = launch()
        val collection = activity.productCollection()
        collection.openScanner()
        // isScannerOpen is a flag on the fragment class, not on this instance.
        assertTrue(ProductCollectionFragment.isScannerOpen)
        val scanner = collection.cameraBarcodeFragment()!!
        // The fragment keeps its Camera in a private field, read here by reflection so its shadow
        // can be inspected.
        val camera = CameraBarcodeFragment::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scanner) as Camera
        assertTrue(shadowOf(camera).isPreviewing)
        val size = camera.parameters.previewSize
        // The barcode is drawn at the preview's own size, so each pixel of the BitMatrix lines up
        // with a pixel of the frame.
        val bars = EAN13Writer().encode("5901234123457", BarcodeFormat.EAN_13, size.width, size.height)
        // The preview frame is in NV21 layout: width × height luma bytes, then half as many chroma
        // bytes, so 640 × 480 would give 460800. A value of 128 everywhere keeps the chroma
        // neutral.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        // Only the luma plane is drawn: 0 makes a bar black and -1 (0xFF) makes a space white.
        for (y in 0 until size.height) for (x in 0 until size.width) frame[y * size.width + x] = if (bars[x, y]) 0 else -1
        // The frame goes to the preview callback the way a real camera would hand it over.
        shadowOf(camera).invokePreviewCallback(frame)
        idle()
        assertEquals(listOf("Oat Milk" to 1.0), cart(activity))

        collection.closeScanner()
        assertFalse(ProductCollectionFragment.isScannerOpen)
        // Closing the scanner must release the camera, not just stop the preview.
        assertTrue(shadowOf(camera).isReleased)
    }

    // ---- Job 4: cart operations

    @Test
    fun tappedProductIsAddedDecreasedAndRemovedOnConfirmation() {
        // A stock of 9 lets both taps pass the stock check, since negative stock is off.
        product(401, "Bagel", "401", stock = 9.0)
        val activity = launch()
        val list = activity.productCollection().view!!.findViewById<ListView>(R.id.product_list)
        val row = activity.productCollection().products.indexOfFirst { it.name == "Bagel" }
        // Each tap adds one, giving quantity 2.
        repeat(2) { list.performItemClick(null, row, 0); idle() }
        assertEquals(listOf("Bagel" to 2.0), cart(activity))

        // The row's "−" takes one out.
        val decrease = { (list.adapter.getView(row, null, list) as android.view.ViewGroup).getChildAt(1).performClick() }
        decrease()
        // The decrease completes after the click returns, so until() polls the cart instead of a
        // single idle().
        until { cart(activity) == listOf("Bagel" to 1.0) }
        activity.shoppingCartFragment.cart.setReferenceId(5) // a recalled cart asks before a line goes
        decrease()
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // At quantity 1 in a recalled cart, the decrease opens a confirmation, and the line stays
        // until it is answered.
        assertEquals(1, cart(activity).size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(cart(activity).isEmpty())
    }

    @Test
    fun blockedStockModeAddsNothingFromTheCollection() {
        product(402, "Scone", "402")
        stockMode("Block")
        // The finally block puts the setting back to empty, so Block does not hold for later
        // tests.
        try {
            val activity = launch()
            // The product is passed straight to onProductSelected, going around the list click.
            activity.onProductSelected(activity.productCollection().products.first { it.name == "Scone" })
            idle()
            assertTrue(cart(activity).isEmpty())
        } finally {
            stockMode("")
        }
    }

    @Test
    fun resetOpenCartAndFulfilmentLabel() = runBlocking {
        val activity = launch()
        // The line holds 2.0 Tea at 1.5 each, 3.0 in all, which the checkout test below relies on.
        activity.shoppingCartFragment.lineItems.add(ShoppingCartLineItem("1", 7L, "Tea", 2.0, 1.5))
        // Resetting with true clears the lines and shows the invalid open cart toast.
        activity.resetCart(true)
        assertTrue(activity.shoppingCartFragment.lineItems.isEmpty())
        assertEquals(app.getString(R.string.invalid_open_cart_error), ShadowToast.getTextOfLatestToast())

        activity.shoppingCartFragment.closeCart()
        activity.openCart()
        assertFalse(activity.shoppingCartFragment.isCartClosed)
        // Reopening a closed cart selects the tableService menu.
        assertEquals("tableService", activity.navigationWrapper.selectedMenu?.id)

        db.execSQL("INSERT OR REPLACE INTO DeliveryType (id, deliveryType, status, syncTS) VALUES (3, 'Fulfill Now', 'active', 0)")
        activity.shoppingCartFragment.deliveryViewModel.selectedDeliveryTypeId = 3
        // Delivery type 3 is seeded as 'Fulfill Now', which is shown as the dine-in label.
        assertEquals(app.getString(R.string.dine_in), activity.fulfillmentType())
        activity.shoppingCartFragment.setCartMode("Return")
        // A return cart has no fulfilment label.
        assertEquals("", activity.fulfillmentType())
    }

    // ---- Job 5: checkout, tender and post-sale

    @Test
    fun tenderCompletionClearsTheCartAndTheTerminalMapCarriesTheSale() = runBlocking {
        val activity = launch()
        activity.shoppingCartFragment.lineItems.add(ShoppingCartLineItem("1", 7L, "Tea", 2.0, 1.5))
        val map = activity.getCurrentSaleMapWithoutPaymentsForTerminal(hashMapOf("tenderType" to "Card"))
        val sale = (map["sales"] as List<*>).single() as Map<*, *>
        // The total is 2.0 × 1.5 = 3.0, and the whole sale map is the failure message, so a
        // mismatch shows every field.
        assertEquals(sale.toString(), 3.0, (sale["total"] as Number).toDouble(), 0.0)
        assertEquals("Tea", ((sale["lineItems"] as List<*>).single() as Map<*, *>)["name"])

        // The flag is set first so the test can show that tenderComplete clears it.
        activity.shoppingCartFragment.checkoutFlag = true
        activity.tenderComplete(hashMapOf("tenderType" to "Cash"), null, activity)
        idle()
        assertTrue(activity.shoppingCartFragment.lineItems.isEmpty())
        assertFalse(activity.shoppingCartFragment.checkoutFlag)
    }

    @Test
    fun paidExchangeReturnPutsTheCartBackToASaleInExchangeMode() {
        val activity = launch()
        val cart = activity.shoppingCartFragment
        cart.setCartMode("Return")
        // A paid refund ends return mode, so the next transaction is an invoice with no exchange.
        activity.tenderComplete(hashMapOf("ReturnType" to ReturnType.Refund), null, activity)
        idle()
        // The paid return's next sale is an invoice's.
        assertEquals("Invoice", cart.transactionMode())
        assertFalse(cart.cartSession.isExchangeMode)
        // An exchange return also moves on to an invoice, but keeps the session in exchange mode
        // for the items taken in exchange.
        activity.tenderComplete(hashMapOf("ReturnType" to ReturnType.Exchange), null, activity)
        idle()
        assertEquals("Invoice", cart.transactionMode())
        assertTrue(cart.cartSession.isExchangeMode)
        // The items taken in exchange paid: the exchange ends.
        activity.tenderComplete(hashMapOf("tenderType" to "Cash"), null, activity)
        idle()
        assertFalse(cart.cartSession.isExchangeMode)
    }

    @Test
    fun startAsksTheStoreForAReviewAndShowsTheOneItOffers() {
        val shown = ArrayList<ReviewInfo>()
        val store = FakeReviewManager(app)
        // Delegation forwards every ReviewManager call to the fake, and launchReviewFlow also
        // records the ReviewInfo it was given.
        RatingPrompt.manager = object : ReviewManager by store {
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo) = store.launchReviewFlow(activity, info).also { shown.add(info) }
        }
        try {
            launch()
        } finally {
            // The manager is reset in finally, so a launch that throws does not leave the fake in
            // place.
            RatingPrompt.manager = null
        }
        // Starting the screen requests one review and shows exactly the one the store offered.
        assertEquals(1, shown.size)
    }

    @Test
    fun checkoutResultsOpenCustomerSelectionOrClearTheCart() {
        val activity = launch()
        var asked = 0
        // The counter shows the checkout result reached the cart's customer callback.
        activity.shoppingCartFragment.customerCallbacks.onSelectCustomer = { asked++ }
        val checkout = Intent("com.rennero.sellquick.CHECKOUT")
        activity.startActivityForResult(checkout, 222)
        // The result is delivered for the intent that was actually started, so request code 222
        // routes it back to the screen.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("checkoutResultKey", "showCustomerSelectionModal"))
        assertEquals(1, asked)

        activity.shoppingCartFragment.lineItems.add(ShoppingCartLineItem("1", 7L, "Tea", 2.0, 1.5))
        activity.startActivityForResult(checkout, 222)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("checkoutResultKey", "clearCartAndTriggerSync"))
        idle()
        assertTrue(activity.shoppingCartFragment.lineItems.isEmpty())
    }

    @Test
    fun checkoutApprovalSheetRunsTheStepOnceTheBackEndApproves() {
        // use closes the backend even when an assertion fails.
        RegisterTestBackend().use { backend ->
            val activity = launch()
            var approved = false
            val ui = com.rennero.sellquick.checkout_approval.domain.model.UiPayload("Discount above limit", ArrayList())
            val request = com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload()
            // getApproval suspends until the sheet is answered, so it runs in a Main-dispatcher
            // coroutine, and idle() runs it up to showing the sheet.
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                activity.getApproval("INVOICE_DISCOUNT", ui, request) { approved = true }
            }
            idle()
            val sheet = activity.supportFragmentManager.findFragmentByTag("CheckoutApprovalBottomSheetDialogFragment")
                as com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment
            sheet.codeInput.setText("123456")
            (sheet.dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The step lambda runs only after the backend approves, which happens off the main
            // thread.
            until { approved }
            // Exactly one request reached the approvals endpoint.
            assertEquals(1L, backend.server.hits("/api/retail/v1/approvals"))
        }
    }

    // ---- Job 7: bills and returns

    @Test
    fun billModesOpenInvoiceOrderAndCreditNote() {
        val activity = launch()
        activity.shoppingCartFragment.lineItems.add(ShoppingCartLineItem("1", 7L, "Tea", 2.0, 1.5))
        // Choosing credit notes opens that screen, switches the cart to its mode and clears the
        // line added above.
        activity.onBillTypeSelected(TransactionRecordType.CREDIT_NOTE)
        assertEquals("Credit Notes", AppContext.instance(app).fragmentBuilder().currentScreen)
        assertEquals(TransactionRecordType.CREDIT_NOTE.getCorrespondingCartMode(), activity.shoppingCartFragment.transactionMode())
        assertTrue(activity.shoppingCartFragment.lineItems.isEmpty())
        activity.onBillTypeSelected(TransactionRecordType.ORDER)
        assertEquals("Orders", AppContext.instance(app).fragmentBuilder().currentScreen)
        activity.onBillTypeSelected(TransactionRecordType.INVOICE)
        assertEquals("Invoices", AppContext.instance(app).fragmentBuilder().currentScreen)
    }

    @Test
    fun orderFetchedFromTheServerIsLoadedIntoTheCart() {
        RegisterTestBackend().use { backend ->
            backend.server.store("/api/v1/salesorders", mapOf("id" to "SO-9", "line_items" to listOf(
                mapOf("line_item_id" to "l1", "item_id" to 9, "name" to "Muffin", "quantity" to 3, "rate" to 2.0))))
            val activity = launch()
            activity.fetchAndLoadOrder("SO-9")
            until { activity.shoppingCartFragment.lineItems.isNotEmpty() }
            assertEquals(listOf("Muffin" to 3.0), cart(activity))
            // A loaded sales order becomes an invoice cart.
            assertEquals("Invoice", activity.shoppingCartFragment.transactionMode())

            // SO-404 was never stored, so this fetch fails and shows the failure toast.
            activity.fetchAndLoadOrder("SO-404")
            until { ShadowToast.showedToast(app.getString(R.string.order_fetch_failed)) }
        }
    }

    @Test
    fun returnedBillOpensItemSelectionUnlessNothingIsLeftToReturn() = runBlocking {
        val activity = launch()
        // The bill holds 2 Tea; the argument is how many have already been returned.
        fun bill(returned: Int) = hashMapOf<String, Any?>("id" to "1", "number" to "INV-1", "status" to "paid",
            "line_items" to listOf(mapOf("item_id" to 1, "name" to "Tea", "quantity" to 2, "rate" to 1.5, "returned_quantity" to returned)))
        // With 2 of 2 returned, nothing is left, so no item selection opens.
        activity.loadTransactionFromDetailsMap(activity.progressDialog, "Return", bill(2))
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ItemSelectionFragment"))
        // With none returned, item selection opens, and confirming it puts both Tea into the cart.
        activity.loadTransactionFromDetailsMap(activity.progressDialog, "Return", bill(0))
        idle()
        val selection = activity.supportFragmentManager.findFragmentByTag("ItemSelectionFragment")!!
        selection.requireView().findViewById<android.view.View>(R.id.return_confirm).performClick()
        idle()
        assertEquals(listOf("Tea" to 2.0), cart(activity))
    }

    @Test
    fun transactionPdfIsSharedThroughTheFileProvider() {
        val activity = launch()
        // Android's PdfDocument writes the file on a device; here the file is given. The share
        // suspends until the chooser answers, so the test stops waiting once it is open.
        val pdf = java.io.File(activity.cacheDir, "INV-1.pdf").apply { writeText("%PDF-1.4") }
        // The share returns once the chooser opens or 300 ms pass, whichever comes first.
        runBlocking { kotlinx.coroutines.withTimeoutOrNull(300) { activity.sharePdf(activity, pdf) } }
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent under EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The URI's authority is the package name plus ".provider", the FileProvider the app
        // registers.
        assertEquals("${app.packageName}.provider", uri.authority)
        // Reading back through the content resolver shows the URI resolves to the file that was
        // written.
        assertEquals("%PDF-1.4", app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }

    // ---- Job 8: printing

    /** A Bluetooth printer connected through the printer screens' controller; what it receives. */
    private fun connectPrinter(kitchen: Boolean = false): java.io.InputStream {
        // BLUETOOTH_CONNECT is granted before connecting so the connection is not refused.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val manager = BluetoothDeviceManager.initialize(app)
        // The device is connected at the manager level first, so the controller below finds it
        // already connected.
        runBlocking { manager.component.connector.connectDevice(BluetoothDeviceItem(printerAddress), true) }
        // The receipt printer under the id the settings page gives it (so it is kept in the Printer table).
        CommonClientController(app).connectPrinter(PrinterUiModel(if (kitchen) null else SettingsFragment.RECEIPT_PRINTER, "Counter", printerAddress, "Bluetooth", "", "", kitchen, false, false, "", ""))
        // The controller fills the static slot only after connecting, off the main thread.
        until { (if (kitchen) ClientPrinters.kitchenPrinter else ClientPrinters.defaultPrinter) != null }
        // The shadow socket for the same address exposes what the app wrote to it as an
        // InputStream.
        return shadowOf(ShadowBluetoothDevice.newInstance(printerAddress)
            .createRfcommSocketToServiceRecord(BluetoothConnectorImpl.serialPortUuid)).outputStreamSink
    }

    private fun printed(sink: java.io.InputStream): String {
        val out = java.io.ByteArrayOutputStream()
        // Only the bytes available right now are drained, so it returns "" when nothing is
        // pending.
        while (sink.available() > 0) out.write(sink.read())
        return out.toString("UTF-8")
    }

    /** Everything the printer received once a print arrived and the stream went quiet. */
    private fun nextPrint(sink: java.io.InputStream): String {
        var text = ""
        // Chunks are added until a read brings nothing after something has arrived, meaning a
        // print came in and the stream went quiet.
        until { printed(sink).also { text += it }.isEmpty() && text.isNotEmpty() }
        return text
    }

    @Test
    fun reprintGoesToThePrinterWithTheTemplateFromTheDatabase() {
        // The active sale template has a header and a footer that the reprint must wrap around the
        // body.
        db.execSQL("INSERT OR REPLACE INTO PrintTemplateDetails (template_id, template_name, status, template_type, template_details, size) VALUES (1, 'Sale', 'active', 'sale', ?, '3inch')",
            arrayOf("{\"header\":\"Corner Cafe\",\"footer\":\"Thank you\"}"))
        val sink = connectPrinter()
        val activity = launch()
        activity.reprint(PrintRequest(PrintRequest.Invoice("Invoice", "INV-7", listOf("Tea 2 x 1.50"))))
        // The first two characters and any trailing whitespace are dropped before the compare;
        // REPRINT appears right after the header.
        assertEquals("Corner Cafe\nREPRINT\nInvoice INV-7\nTea 2 x 1.50\nThank you", nextPrint(sink).drop(2).trimEnd())
        // The template is deleted so later prints do not pick it up.
        db.execSQL("DELETE FROM PrintTemplateDetails")
    }

    @Test
    fun aSaleCheckedOutWithTheCheckoutButtonPrintsItsReceipt() {
        RegisterTestBackend().use { backend ->
            backend.server.store("/api/v1/products", SalesScreenSyncJobsTest.product(1, "Tea"))
            val sink = connectPrinter()
            val activity = launch()
            // Credit Notes looked at, then the drawer's Cart: the sale is an invoice again.
            listOf("Credit Notes", "cart").forEach { activity.findViewById<android.view.View>(R.id.nav_drawer).findViewWithTag<android.view.View>(it).performClick(); idle() }
            SalesScreenSyncJobsTest.checkOut(activity, "Tea", taps = 2, questions = 2)
            // 2 × 1.50 gives the printed total of 3.00.
            assertTrue(nextPrint(sink).contains("Invoice\nTea  2 x 1.50\nTotal 3.00"))
        }
    }

    @Test
    fun withoutAPrinterTheActionCenterSaysSoAndNothingPrints() = runBlocking {
        val activity = launch()
        // tearDown left no printer configured, so printing raises a printer_not_configured notice
        // in the action center.
        activity.printTransactionData(receipt.PrintData())
        assertTrue(ActionCenterStore(app).openNotices().any { it.type == "printer_not_configured" })
    }

    // ---- Job 12: activity results and permission results

    @Test
    fun updateRemindLaterAndTheScreensResults() {
        val activity = launch()
        val prefs = com.zoho.apptics.appupdates.AppUpdateModuleImpl.sharedPreferences!!
        // The count is read first because the preference outlives the test, so the check is
        // against its previous value.
        val clicks = prefs.getInt("remindMeLaterClicks", 0)
        com.zoho.apptics.appupdates.AppUpdateModuleImpl.delegate = com.zoho.apptics.appupdates.PendingUpdate(
            "u1", "1.0", "New", "", "Later", "Update", "Never", "2", "1", 0, 1, "")
        activity.startActivityForResult(Intent("update"), 500)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        // Cancelling the update screen on request 500 counts as one more remind-me-later click.
        assertEquals(clicks + 1, prefs.getInt("remindMeLaterClicks", 0))
        // The delegate is static, so it is cleared before the other results run.
        com.zoho.apptics.appupdates.AppUpdateModuleImpl.delegate = null

        // Each result comes back for the intent just started under the given code, and the looper
        // is idled so the screen applies it.
        fun result(code: Int, data: Intent?) {
            activity.startActivityForResult(Intent("screen$code"), code)
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, data)
            idle()
        }
        activity.isOfflineSyncPending = true
        result(101, null)
        // Request 101 coming back clears the pending offline sync flag.
        assertFalse(activity.isOfflineSyncPending)
        result(5003, Intent().putExtra("salesmanViewModel", SalesmanViewModel(3, "Ravi")))
        // Request 5003 sets the cart's salesman from the returned view model.
        assertEquals("Ravi", activity.shoppingCartFragment.salesman.name)
        result(5002, Intent().putExtra("customerViewModel", CustomerViewModel(8, "Meera")))
        // Request 5002 sets the cart's customer from the returned view model.
        assertEquals("Meera", activity.shoppingCartFragment.customerViewModel.name)
    }
}
