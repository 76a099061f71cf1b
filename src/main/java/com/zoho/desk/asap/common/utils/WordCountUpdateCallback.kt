/*
 * Handles a new match count: it stores the total on the speech object and, if a counter label
 * exists, rewrites it as current over total and pushes it to the UI.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class WordCountUpdateCallback(
    private val speechImpl: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?
) : (Int, Int) -> Unit {
    override fun invoke(foundWordsCount: Int, highlightedIndexPosition: Int) {
        // The total is saved even when there is no label to display it.
        speechImpl.inArticleTotalFoundWordsCount = foundWordsCount
        speechImpl.inArticleTotalWordCountLabelView?.let { label ->
            if (foundWordsCount == 0) {
                // With no matches the stored index resets to 1 while the label shows "0 / 0"; this
                // reset only happens when a label exists. With 3 matches at index 2, the label
                // shows "2 / 3".
                speechImpl.inArticleCurrentHighlightedIndex = 1
            }
            val currentText =
                "${if (foundWordsCount == 0) 0 else speechImpl.inArticleCurrentHighlightedIndex} / $foundWordsCount"
            label.setData(currentText)
            detailHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, label)
        }
    }
}
