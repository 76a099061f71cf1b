/*
 * Stores the absolute value of a reported height as the web view's top offset, so -120 becomes
 * 120.
 */
package com.zoho.desk.asap.common.utils

internal class WebViewOffsetUpdater(
    private val textToSpeech: TextToSpeechImpl,
) : (Int) -> Unit {

    override fun invoke(totalHeight: Int) {
        textToSpeech.webViewOffsetTop = Math.abs(totalHeight)
    }
}
