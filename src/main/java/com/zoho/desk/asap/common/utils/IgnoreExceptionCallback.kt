/*
 * A no-op handler for portal exceptions, used where a callback is required but failures are
 * discarded.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.ZDPortalException

internal object IgnoreExceptionCallback : (ZDPortalException) -> Unit {
    override fun invoke(p1: ZDPortalException) {
        // ignore the error
    }
}
