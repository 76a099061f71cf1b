package com.zoho.livechat.android.modules.common.ui.models

import visitors.VisitorSource

/** A visitor registered under the host app's own id for its user. */
class SalesIQUser(private val uniqueVisitorId: String) : VisitorSource {
    fun getUniqueVisitorId() = uniqueVisitorId
}
