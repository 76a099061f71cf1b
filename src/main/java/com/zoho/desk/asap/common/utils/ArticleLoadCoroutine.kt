/*
 * Refreshes the article's speech setup in one pass: it converts the tag-stripped HTML to plain
 * text for the speech utility, updates the listen button through the detail handler, and then
 * scrolls to the top.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler

internal class ArticleLoadCoroutine(
    private val speechImpl: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?
) {
    fun run() {
        speechImpl.articleWebViewBinder?.getAsPlainText(speechImpl.initialTagRemovedHtmlContent) { text, _ ->
            speechImpl.ttsUtil?.contentToSpeech = text
        }
        detailHandler?.let { speechImpl.listenButtonState(it) }
        // Scrolling needs both a scroll view and a handler, and it targets the view by its key.
        speechImpl.scrollview?.let { detailHandler?.scrollTo(0, 0, true, it.key) }
    }
}
