package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens

import android.Manifest

/** Permissions the printer screens ask for. */
object PrinterPermissionConstants {
    /** Location, which finding Bluetooth printers needs. */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Request codes: location, Bluetooth, then enabling the adapter. */
    const val LOCATION_REQUEST = 102
    const val BLUETOOTH_REQUEST = 103
    const val ENABLE_BLUETOOTH_REQUEST = 101
}
