/*
 * Wraps an error callback so that a download toast is shown first when showToast is true; the
 * wrapped callback then receives the exception in every case.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.ZDPortalException

internal class ToastErrorCallback(
    private val showToast: Boolean,
    private val attachmentUtil: ZDPAttachmentUtil,
    private val callback: (ZDPortalException) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(p1: ZDPortalException) {
        if (showToast) {
            attachmentUtil.showToastForDownload(p1)
        }
        callback(p1)
    }
}
