package com.zoho.desk.asap.common.utils

import android.content.Context
import com.zoho.desk.asap.common.ZDPortalConfiguration

/** Whether the host's home configuration shows each module (all are shown without one). */
class ZDPCommonUtil private constructor(val context: Context) {
    val isKBAvailable: Boolean
        get() = ZDPortalConfiguration.homeConfiguration?.isKBEnabled ?: true
    val isCommunityAvailable: Boolean
        get() = ZDPortalConfiguration.homeConfiguration?.isCommunityEnabled ?: true
    val isMyTicketsAvailable: Boolean
        get() = ZDPortalConfiguration.homeConfiguration?.isMyTicketsEnabled ?: true

    companion object {
        fun getInstance(context: Context): ZDPCommonUtil = ZDPCommonUtil(context.applicationContext)
    }
}
