/*
 * Checks two printer setup screens, each added straight into a bare activity. The permission
 * screen is walked step by step: each button tap records a permission request on the activity
 * shadow, and the test then grants that permission itself. It then calls refreshPermissionState
 * and updateViews so the message moves from location to Bluetooth to all granted. The USB screen
 * is fed shadow devices built by reflection and must list only those of USB device class 7, the
 * printer class. A newly attached device appears only after refreshPrinters.
 */
package com.zoho.peripheralmanager

import android.Manifest
import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.ConnectUsbPrinterFragment
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens.PrinterPermissionConstants
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens.PrinterPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrinterScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun permissionScreenAsksForLocationThenBluetoothThenEnablesTheAdapter() {
        val fragment = PrinterPermissionFragment()
        // commitNow builds the fragment's view at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val message = fragment.requireView().findViewById<TextView>(R.id.permissionMessage)!!
        val button = fragment.requireView().findViewById<Button>(R.id.permissionRequestButton)!!
        assertEquals(activity.getString(R.string.printer_location_permission_needed), message.text)

        button.performClick()
        // Robolectric shows no dialog; it only records the request, so nothing is granted until
        // the test grants it.
        val location = shadowOf(activity).lastRequestedPermission
        assertEquals(PrinterPermissionConstants.LOCATION_REQUEST, location.requestCode)
        assertEquals(PrinterPermissionConstants.LOCATION_PERMISSIONS.toList(), location.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Each step calls refreshPermissionState before updateViews, so the views are built from
        // the newly granted state.
        fragment.refreshPermissionState()
        fragment.updateViews()
        assertEquals(activity.getString(R.string.printer_bluetooth_permission_needed), message.text)

        button.performClick()
        assertEquals(PrinterPermissionConstants.BLUETOOTH_REQUEST, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        fragment.refreshPermissionState()
        fragment.updateViews()
        assertEquals(activity.getString(R.string.printer_permissions_granted), message.text)
        // With every permission granted the button is hidden.
        assertEquals(View.GONE, button.visibility)

        fragment.startIntentForResult(101, "android.bluetooth.adapter.action.REQUEST_ENABLE")
        // The shadow records the started intent and its request code instead of launching
        // anything.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", started.intent.action)
    }

    /** A USB device of the given class, made through the platform's hidden builder. */
    private fun usbDevice(name: String, deviceClass: Int): UsbDevice {
        // Picks the hidden builder's public constructor whose eleventh parameter is a String;
        // single() fails if there is none or more than one.
        val builder = Class.forName("android.hardware.usb.UsbDevice\$Builder").declaredConstructors
            .single { java.lang.reflect.Modifier.isPublic(it.modifiers) && it.parameterTypes.getOrNull(10) == String::class.java }
        var ints = 0
        val args = builder.parameterTypes.map { type ->
            when (type) {
                String::class.java -> name
                // The third int parameter is taken as the device class; every other int is 1.
                Int::class.javaPrimitiveType -> if (++ints == 3) deviceClass else 1
                Boolean::class.javaPrimitiveType -> false
                // Any other parameter type stops with an error, so a changed constructor fails
                // loudly instead of building a wrong device.
                Array<UsbConfiguration>::class.java -> arrayOf<UsbConfiguration>()
                else -> error(type)
            }
        }
        // The constructor is not accessible from here without this.
        builder.isAccessible = true
        val b = builder.newInstance(*args.toTypedArray())
        val readerType = Class.forName("android.hardware.usb.IUsbSerialReader")
        // build needs a serial reader; the proxy answers getSerial with the device name and
        // returns null for any other method.
        val reader = java.lang.reflect.Proxy.newProxyInstance(readerType.classLoader, arrayOf(readerType)) { _, m, _ ->
            if (m.name == "getSerial") name else null
        }
        return b.javaClass.methods.single { it.name == "build" }.invoke(b, reader) as UsbDevice
    }

    @Test
    fun usbScreenListsOnlyPrintersAndRefreshes() {
        val usb = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        // Class 7 is the USB printer class and class 3 is HID; true grants the app permission for
        // the device.
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", 7), true)
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", 3), true)
        val fragment = ConnectUsbPrinterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's root view is the list itself, one child per listed printer.
        val list = fragment.requireView() as LinearLayout
        assertEquals(1, list.childCount)
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/004", 7), true)
        // The newly added device is not shown until refreshPrinters reads the USB manager again.
        fragment.refreshPrinters()
        assertEquals(2, list.childCount)
    }
}
