/*
 * Handles a word-count result the same way as the highlight callback in SearchStartTask. It stores
 * the total. With no words it resets to the first match and scrolls to the top; otherwise it
 * scrolls to the start index. It then relabels the counter as "current / total".
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class WordCountUpdater(
    private val textToSpeech: TextToSpeechImpl, private val handler: ZPlatformOnDetailUIHandler?
) : (Int, Int) -> Unit {

    override fun invoke(totalWords: Int, startIndex: Int) {
        with(textToSpeech) {
            inArticleTotalFoundWordsCount = totalWords
            // When no count label is set, all UI updates are skipped, but the total is still
            // stored.
            inArticleTotalWordCountLabelView?.let { label ->
                if (totalWords == 0) {
                    inArticleCurrentHighlightedIndex = 1
                    scrollview?.let {
                        it.key?.let { tag ->
                            handler?.scrollTo(0, 0, true, tag)

                        }
                    }
                } else {
                    handler?.let {
                        scroll(it, startIndex)
                    }
                }
                label.setData("${if (totalWords != 0) inArticleCurrentHighlightedIndex else 0} / $totalWords")
                handler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container, label
                )
            }
        }
    }
}
