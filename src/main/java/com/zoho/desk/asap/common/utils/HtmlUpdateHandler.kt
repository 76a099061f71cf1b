/*
 * A callback that stores the HTML it receives as the speech helper's current tag-removed HTML and
 * then scrolls the detail UI to the start index. The colour argument is never read.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler

internal class HtmlUpdateHandler (
    private val textToSpeech: TextToSpeechImpl,
    private val handler: ZPlatformOnDetailUIHandler?
): (Int, Int, String) -> Unit {

    override fun invoke(colorInt: Int, startIndex: Int, html: String) {
        textToSpeech.currentTagRemovedHtml = html

        // Without a handler, the HTML is still stored but no scroll happens.
        handler?.let {
            textToSpeech.scroll(
                it,
                startIndex
            )
        }
    }
}
