package com.zoho.desk.asap.common.utils

/** Result of getAsPlainText after a reset: the article's whole text becomes what speech reads next. */
internal class PlainTextCallback(private val ttsImpl: TextToSpeechImpl) : (String, String) -> Unit {
    override fun invoke(content: String, html: String) {
        ttsImpl.ttsUtil?.contentToSpeech = content
    }
}
