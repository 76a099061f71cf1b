/*
 * Stores the absolute value of a reported scroll offset as webViewOffsetTop, so -120 becomes 120.
 */
package com.zoho.desk.asap.common.utils

internal class ScrollOffsetCallback(private val speechImpl: TextToSpeechImpl) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        speechImpl.webViewOffsetTop = Math.abs(p1)
    }
}
