package devices

/** A paired Bluetooth device as the printer lists show it. */
data class BluetoothDeviceItem(val address: String, val name: String)
