/*
 * A no-argument callback that scrolls the detail view back to the top and resets the speech
 * utility, then on the main thread converts the stripped article HTML back to plain text and
 * refreshes the listen button.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetScrollAndTtsAction(private val ttsImpl: TextToSpeechImpl, private val uiHandler: ZPlatformOnDetailUIHandler) : () -> Unit {
    override fun invoke() {
        ttsImpl.scrollview?.key?.let { uiHandler.scrollTo(0,0,true,it) }
        ttsImpl.ttsUtil?.reset()
        CoroutineScope(Dispatchers.Main).launch {
            ttsImpl.articleWebViewBinder?.getAsPlainText(
                ttsImpl.initialTagRemovedHtmlContent,
                PlainTextCallback(ttsImpl)
            )
            ttsImpl.listenButtonState(uiHandler)
        }
    }
}
