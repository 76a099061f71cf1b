/*
 * Starts an in-article search over the speech helper's article. When a search text is set, it
 * resets the reading offset, asks the web view binder for plain text and shows the search text
 * with a "0/0" counter. It then asks the binder, on the main dispatcher, to highlight the matches.
 * The highlight callback stores the match count. With no matches it resets to the first match and
 * scrolls to the top; otherwise it scrolls to the reported position. Either way it relabels the
 * counter as "current / total". Nothing happens when the search text is null or empty.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SearchStartTask(
    private val textToSpeech: TextToSpeechImpl,
    private val handler: ZPlatformOnDetailUIHandler?
) {

    fun execute() {


        // A null search text counts as empty, so the whole search is skipped.
        val searchText: String = textToSpeech.inArticleSearchedText ?: ""
        if (searchText.isNotEmpty()) {

            textToSpeech.currentReadingLineOffset = 0
            textToSpeech.articleWebViewBinder?.getAsPlainText(
                 textToSpeech.initialTagRemovedHtmlContent,
                ContentHtmlValidator
            )

            textToSpeech.inArticleSearchView?.let {
                it.setData(textToSpeech.inArticleSearchedText)
            }
            textToSpeech.inArticleTotalWordCountLabelView?.let {
                // This placeholder is what the user sees until the highlight callback reports the
                // real count.
                it.setData("0/0")

            }


            handler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.container,
                ZDPCommonUtil.getInstance(textToSpeech.context).updateViews(
                    textToSpeech.inArticleTotalWordCountLabelView,
                    textToSpeech.inArticleSearchView
                )
            )
            // A new main-thread scope is launched, so execute returns before the count arrives and
            // the label is updated later.
            CoroutineScope(Dispatchers.Main).launch {
                textToSpeech.articleWebViewBinder?.highLightWords(
                    textToSpeech.inArticleSearchedText,
                    textToSpeech.inArticleCurrentHighlightedIndex - 1, // the binder's index starts from 0
                    { totalCount: Int, scrollTop: Int ->
                        textToSpeech.inArticleTotalFoundWordsCount = totalCount

                        textToSpeech.inArticleTotalWordCountLabelView?.let { label ->
                            if (totalCount == 0) {
                                // With no matches the index goes back to 1, so the next highlight
                                // call passes index 0 to the binder.
                                textToSpeech.inArticleCurrentHighlightedIndex = 1
                                textToSpeech.scrollview?.let {
                                    it.key?.let { tag ->
                                        handler?.scrollTo(0, 0, true, tag)

                                    }
                                }
                            } else {
                                handler?.let {
                                    textToSpeech.scroll(
                                        it,
                                        scrollTop
                                    )
                                }
                            }
                            // For example, current index 2 with 5 matches shows "2 / 5", and zero
                            // matches always shows "0 / 0".
                            label.setData("${if (totalCount != 0) textToSpeech.inArticleCurrentHighlightedIndex else 0} / $totalCount")
                            handler?.updateSegmentItemUI(
                                ZPlatformUIProtoConstants.ZPSegmentType.container, label
                            )
                        }
                    }
                )
            }
        }
    }
}
