/*
 * Context helpers the module checks before sending: the app's version name, whether the consent
 * allows sending, and whether a network is connected.
 */
package com.zoho.apptics.core

import android.content.Context
import android.net.ConnectivityManager
import com.zoho.apptics.core.di.AppticsCoreGraph

fun Context.appVersionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName

/** Something may be sent: the consent allows usage or crash tracking. */
fun isDeviceTrackingAllowed(context: Context?): Boolean {
    // A null context gives false without reading the consent.
    if (context == null) return false
    val state = AppticsCoreGraph.getDeviceTrackingState()
    return state.isStatusActive() || state.isStatusVerified
}

@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context?): Boolean {
    // A null context or a missing connectivity service gives false.
    val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    // No active network also gives false.
    return manager.activeNetworkInfo?.isConnected == true
}

@JvmName("isContextNetworkAvailable")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)
