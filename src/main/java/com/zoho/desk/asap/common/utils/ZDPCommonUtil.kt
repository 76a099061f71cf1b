package com.zoho.desk.asap.common.utils

import android.content.Context
import android.net.ConnectivityManager
import com.rennero.sellquick.R
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/** Whether the host's home configuration shows each module (all are shown without one). */
class ZDPCommonUtil private constructor(val context: Context) {
    val isKBAvailable: Boolean
        get() = ZDPortalConfiguration.homeConfiguration?.isKBEnabled ?: true
    val isCommunityAvailable: Boolean
        get() = ZDPortalConfiguration.homeConfiguration?.isCommunityEnabled ?: true
    val isMyTicketsAvailable: Boolean
        get() = ZDPortalConfiguration.homeConfiguration?.isMyTicketsEnabled ?: true

    /** The no-network message when the device is offline (the likely cause of the failure), else null. */
    @Suppress("DEPRECATION")
    fun checkForNetworkErrorMessage(exception: ZDPortalException?): String? {
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return if (network == null || !network.isConnected) context.getString(R.string.DeskPortal_Errormsg_no_network) else null
    }

    /** One container update for several views: its data is the list of them. */
    fun updateViews(vararg views: ZPlatformViewData?): ZPlatformViewData =
        ZPlatformViewData("container").apply { data = views.filterNotNull() }

    companion object {
        fun getInstance(context: Context): ZDPCommonUtil = ZDPCommonUtil(context.applicationContext)
    }
}
