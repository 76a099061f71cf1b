/*
 * Converts the tag-stripped article HTML to plain text and stores it as ttsUtil's speech content;
 * nothing happens if the binder is null.
 */
package com.zoho.desk.asap.common.utils

internal class LoadArticleTextCoroutine(private val speechImpl: TextToSpeechImpl) {
    suspend fun run() {
        speechImpl.articleWebViewBinder?.getAsPlainText(speechImpl.initialTagRemovedHtmlContent) { text, _ ->
            speechImpl.ttsUtil?.contentToSpeech = text
        }
    }
}
