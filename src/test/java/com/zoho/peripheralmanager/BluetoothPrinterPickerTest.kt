/*
 * Drives the Bluetooth printer picker dialog on Robolectric. One bonded shadow device is set up,
 * and the picker is shown over a network printer model. Tapping the printer's row must connect,
 * rewrite the model as a Bluetooth printer, store it in the database and preferences, and post a
 * selection result. Much of that work completes off the main thread, so every check waits through
 * until(), which idles the main looper and polls. A second test denies the connect permission
 * after the list is shown. It checks that the failure leaves the picker open with its progress
 * hidden.
 */
package com.zoho.peripheralmanager

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.BluetoothPrinterFragment
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BluetoothPrinterPickerTest {
    private val address = "00:11:22:33:44:66"
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pairAPrinter() {
        // The manager is one per process: start each test from none.
        BluetoothDeviceManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = ShadowBluetoothDevice.newInstance(address)
        shadowOf(device).setName("Counter printer")
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Exactly one bonded device, so the picker shows one row; open() waits for that count.
        shadowOf(adapter).setBondedDevices(setOf(device))
    }

    /**
     * Polls every 10 ms for up to 60 s and idles the main looper each round, so posted UI work and
     * results get to run; past the deadline the test fails with "timed out".
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(activity: AppCompatActivity): BluetoothPrinterFragment {
        val fragment = BluetoothPrinterFragment()
        // The model starts as a network printer with an IP and no address, so the later checks
        // show the pick replaced these fields.
        fragment.printer = PrinterUiModel("P7", "Receipts", "", "Network", "", "thermal", false, false, false, "10.0.0.5", "")
        fragment.peripheralLibInterface = CommonClientController(activity)
        fragment.show(activity.supportFragmentManager, "bluetoothPrinters")
        // The single row may sit under either list, depending on whether the printer already has
        // an open socket, so both counts are summed.
        until { fragment.isResumed && fragment.binding.availablePrinters.childCount + fragment.binding.myPrinters.childCount == 1 }
        return fragment
    }

    @Test
    fun pickingAnAvailablePrinterConnectsAndStoresIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var selected = false
        activity.supportFragmentManager.setFragmentResultListener(BluetoothPrinterFragment.PRINTER_SELECTED, activity) { _, _ ->
            selected = true
        }
        val fragment = open(activity)
        // On the first open nothing is connected yet, so the row is listed as available.
        assertEquals(0, fragment.binding.myPrinters.childCount)
        val row = fragment.binding.availablePrinters.getChildAt(0) as TextView
        assertEquals("Counter printer", row.text)
        row.performClick()
        // The selection result must arrive and the dialog must be gone before the model is
        // checked.
        until { selected && !fragment.isAdded }
        // The loading flag is cleared by the time the picker closes.
        assertFalse(fragment.viewModel.loadingState.flow.value)
        until { fragment.printer.connectionStatus == "Connected" }
        assertEquals(address, fragment.printer.address)
        // After the pick, the name comes from the bonded device, the type is Bluetooth, and the IP
        // is blank.
        assertEquals("Counter printer|Bluetooth|", fragment.printer.let { "${it.name}|${it.connectionType}|${it.ipAddress}" })
        until {
            // The row is written asynchronously, so the query is polled until the stored MAC and
            // status match; use closes each cursor.
            DalnovikAppDatabase.getInstance(app).query("SELECT macAddress, connectionStatus FROM Printer WHERE id = 'P7'", null)
                .use { it.moveToFirst() && it.getString(0) == address && it.getString(1) == "Connected" }
        }
        // Text mode stays off for a Bluetooth printer.
        val prefs = app.getSharedPreferences("DATA_STORE_FILE", Context.MODE_PRIVATE)
        until { prefs.contains("text_mode_printP7") }
        // The default passed is true, so reading false shows that false was actually stored.
        assertFalse(prefs.getBoolean("text_mode_printP7", true))

        // Open again: the printer now has an open socket, so it is listed under my printers.
        val again = open(activity)
        assertEquals(1, again.binding.myPrinters.childCount)
        // The app bar's done action selects the printer as it stands and closes the picker.
        selected = false
        // No row is tapped this time; the done button alone posts the selection.
        again.binding.doneButton.performClick()
        until { selected && !again.isAdded }
    }

    @Test
    fun aFailedConnectShowsTheMessageAndKeepsThePicker() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = open(activity)
        // The permission is denied only after the list is shown, so listing still works but the
        // connect fails.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        fragment.binding.availablePrinters.getChildAt(0).performClick()
        // The toast is shown asynchronously, so the test waits for one to appear.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.unable_to_connect_printer), ShadowToast.getTextOfLatestToast())
        // On failure the picker stays added, loading is off, and the progress bar is gone.
        assertTrue(fragment.isAdded)
        assertFalse(fragment.viewModel.loadingState.flow.value)
        assertEquals(android.view.View.GONE, fragment.binding.progressBar.visibility)
    }
}
