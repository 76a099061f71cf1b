package com.rennero.client.utils

/** The Bluetooth printer client of the sales screen. */
class DalnovikBluetoothClient
