/*
 * Records the web view's top offset as a non-negative value; for example, -40 is stored as 40.
 */
package com.zoho.desk.asap.common.utils

internal class WebViewOffsetTopCallback(private val speechImpl: TextToSpeechImpl) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        speechImpl.webViewOffsetTop = Math.abs(p1)
    }
}
