/*
 * An error callback that shows the download toast and runs onDone only while the shared flag is
 * true. It sets the flag to false, so later errors through any callback sharing that Ref do
 * nothing.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.ZDPortalException
import kotlin.jvm.internal.Ref

internal class ToastOnceCallback(
    private val flag: Ref.BooleanRef,
    private val attachmentUtil: ZDPAttachmentUtil,
    private val onDone: () -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(p1: ZDPortalException) {
        if (flag.element) {
            attachmentUtil.showToastForDownload(p1)
            flag.element = false
            onDone()
        }
    }
}
