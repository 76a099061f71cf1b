/*
 * Reacts to a highlight change by scrolling the article to the highlighted position and rewriting
 * the counter label as current over total, then pushing the label back to the UI.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class HighlightedWordCountCallback(
    private val speechImpl: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?
) : (Int, Int) -> Unit {
    override fun invoke(foundWordsCount: Int, highlightedIndexPosition: Int) {
        detailHandler?.let {
            speechImpl.scroll(it, highlightedIndexPosition)
        }
        // The stored index is only read here. For example, zero matches shows "0 / 0", and five
        // matches at index 2 shows "2 / 5".
        speechImpl.inArticleTotalWordCountLabelView?.let { label ->
            val currentText =
                "${if (foundWordsCount == 0) 0 else speechImpl.inArticleCurrentHighlightedIndex} / $foundWordsCount"
            label.setData(currentText)
            detailHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, label)
        }
    }
}
