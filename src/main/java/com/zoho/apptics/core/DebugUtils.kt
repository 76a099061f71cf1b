package com.zoho.apptics.core

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zoho.apptics.core.di.AppticsCoreGraph

/** Screen orientation as a report carries it. */
enum class Orientation(val value: Int) {
    UNKNOWN(0),
    PORTRAIT(1),
    LANDSCAPE(2)
}

/** The module's debug switches and the device state read into reports (network, edge, orientation). */
object AppticsDebugFlags {
    /** Debug logging of the module ("Apptics Debug" tag). */
    @JvmStatic
    var isLogEnabled = false

    /** The network the device is on: "wifi", "cellular" or "" when offline or unknown. */
    val edge: String
        get() = capabilities()?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> ""
            }
        } ?: ""

    /** 1 when the device is online, 0 when not. */
    val networkStatus: Int
        get() = if (isNetworkAvailable(AppticsCoreGraph.appContext)) 1 else 0

    val orientation: Orientation
        get() = when (AppticsCoreGraph.appContext?.resources?.configuration?.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
            else -> Orientation.UNKNOWN
        }

    /** Back to the defaults (logging off), as after a crash has been reported. */
    fun resetState() {
        isLogEnabled = false
    }

    private fun capabilities(): NetworkCapabilities? {
        val manager = AppticsCoreGraph.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.getNetworkCapabilities(manager.activeNetwork)
    }
}

/** The debug switches under the names the module's Java parts call. */
object DebugUtils {
    @JvmStatic
    fun isDebugEnabled() = AppticsDebugFlags.isLogEnabled

    @JvmStatic
    fun isDebugLogEnabled() = AppticsDebugFlags.isLogEnabled

    @JvmStatic
    fun isDebugMode() = AppticsDebugFlags.isLogEnabled

    /** True while nothing may be tracked: the consent is "no tracking". */
    @JvmStatic
    fun isTrackingDisabled() = !isDeviceTrackingAllowed(AppticsCoreGraph.appContext)

    @JvmStatic
    fun getNetworkStatus() = AppticsDebugFlags.networkStatus

    @JvmStatic
    fun getOrientation() = AppticsDebugFlags.orientation

    @JvmStatic
    fun getEdge() = AppticsDebugFlags.edge

    /** The live-chat module's brand repository (its pre-chat forms). */
    @JvmStatic
    fun getBrandRepository(application: android.app.Application) =
        com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository.getInstance(application)
}

object AppticsDebug {
    @JvmStatic
    fun isLoggingEnabled() = AppticsDebugFlags.isLogEnabled
}
