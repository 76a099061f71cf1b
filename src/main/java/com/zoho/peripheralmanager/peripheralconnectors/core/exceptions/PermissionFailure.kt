package com.zoho.peripheralmanager.peripheralconnectors.core.exceptions

/** A peripheral operation refused for want of a runtime permission. */
sealed class PermissionFailure(message: String) : Exception(message) {
    class PermissionsNotAvailableFailure : PermissionFailure("Bluetooth permissions are not granted")
}
