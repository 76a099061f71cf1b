package model

/** A Bluetooth device the connector opens a socket to, by MAC address. */
data class BluetoothDeviceItem(val address: String)
