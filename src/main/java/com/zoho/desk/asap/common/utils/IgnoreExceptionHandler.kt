package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Callback that ignores the given [ZDPortalException].
 */
internal object IgnoreExceptionHandler : (ZDPortalException) -> Unit {
    /**
     * Fills a required error callback when failures need no handling.
     */
    override fun invoke(exception: ZDPortalException) {
    }
}
