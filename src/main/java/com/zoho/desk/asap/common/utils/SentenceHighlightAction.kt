/*
 * A callback taking a sentence and a flag that, on the main thread, asks the web view binder to
 * highlight or unhighlight that sentence, then stores the HTML it returns and scrolls to the top
 * offset it reports.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SentenceHighlightAction(
    private val ttsImpl: TextToSpeechImpl,
    private val uiHandler: ZPlatformOnDetailUIHandler
) : (String, Boolean) -> Unit {
    override fun invoke(sentence: String, shouldHighlight: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            ttsImpl.articleWebViewBinder?.highLightText(
                sentence,
                shouldHighlight
            ) { _: Int, offsetTop: Int, html: String ->
                ttsImpl.currentTagRemovedHtml = html
                ttsImpl.scroll(uiHandler, offsetTop)
            }
        }
    }
}
