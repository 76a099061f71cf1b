/*
 * Answers whether the app holds one runtime permission by comparing
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED; any other result counts as false.
 */
package com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import contracts.PermissionChecker

internal class PermissionCheckerImpl(private val context: Context) : PermissionChecker {
    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
