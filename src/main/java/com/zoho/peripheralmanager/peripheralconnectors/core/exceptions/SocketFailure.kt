package com.zoho.peripheralmanager.peripheralconnectors.core.exceptions

/** A printer socket that could not be opened or is not open. */
sealed class SocketFailure(message: String) : Exception(message) {
    class SocketConnectionFailure : SocketFailure("Unable to connect to the device")

    class SocketNotConnectedFailure : SocketFailure("The device is not connected")
}
