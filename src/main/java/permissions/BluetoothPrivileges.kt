package permissions

import android.Manifest
import android.os.Build
import contracts.PermissionChecker

/** BLUETOOTH_CONNECT from Android 12 on; the install-time BLUETOOTH permission before. */
fun PermissionChecker.hasBluetoothPrivileges(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) isGranted(Manifest.permission.BLUETOOTH_CONNECT)
    else isGranted(Manifest.permission.BLUETOOTH)
