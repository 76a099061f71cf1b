/*
 * Declares the contract for text-to-speech on a detail screen: entry points for actions, text
 * changes and loaded web content, plus mutable state for in-article search, scrolling, button
 * views, speech rate and playback. Most methods take the ZPlatformOnDetailUIHandler so an
 * implementation can update views through it. The ttsUtil, articleWebViewBinder and HTML string
 * properties are the state that ResetScrollAndTtsAction and SentenceHighlightAction read and
 * write.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.Job

interface TextToSpeechInterface {
    fun onAction(actionKey: String, uiHandler: ZPlatformOnDetailUIHandler)
    fun onTextChange(uiHandler: ZPlatformOnDetailUIHandler, changedText: String)
    fun onWebContentLoaded(uiHandler: ZPlatformOnDetailUIHandler)
    var inArticleCurrentHighlightedIndex: Int
    var inArticleTotalWordCountLabelView: ZPlatformViewData?
    var inArticleTotalFoundWordsCount: Int
    var isInArticleSearchAvailable: Boolean
    var inArticleSearchedText: String?
    var keySearcher: Boolean
    /**
     * SentenceHighlightAction writes this with the HTML returned after each highlight call.
     */
    var currentTagRemovedHtml: String?
    var currentReadingLineOffset: Int
    var scrollview: ZPlatformViewData?
    var webViewOffsetTop: Int
    var deviceScreenHeight: Int
    var inArticleView: ZPlatformViewData?
    var webView: ZPlatformViewData?
    var speechRate: String?
    var speechRates: ArrayList<SpeechRate>?
    var listenButtonDisplayed: Boolean
    var playButtonView: ZPlatformViewData?
    var listenButtonView: ZPlatformViewData?
    var inArticleSearchView: ZPlatformViewData?
    var playButtonIconView: ZPlatformViewData?
    var speechRateJob: Job?
    var speechRateButtonView: ZPlatformViewData?
    var buttonContentWrapperView: ZPlatformViewData?
    var onPauseCalled: Boolean
    var ttsUtil: ZDPTextToSpeechUtil?
    var isTextToSpeechAvailable: Boolean
    var textToSpeechIsAvailableForDetail: Boolean
    var textToSpeechIsPlaying: Boolean
    var theme: Boolean
    var played: Boolean
    var articleWebViewBinder: ZDPortalWebViewBinder?
    var initialTagRemovedHtmlContent: String?
    var ttsState: Boolean
    fun setHighLightListener(uiHandler: ZPlatformOnDetailUIHandler)
    fun localeChanged(uiHandler: ZPlatformOnDetailUIHandler)
    /**
     * Both flags default to false, so callers may pass only the handler as a named argument.
     */
    fun togglePlayAndPause(
        isPlayCheck: Boolean = false,
        persistIsPlaying: Boolean = false,
        uiHandler: ZPlatformOnDetailUIHandler
    )

    fun listenButtonState(uiHandler: ZPlatformOnDetailUIHandler)
    fun resumePause(uiHandler: ZPlatformOnDetailUIHandler, isResume: Boolean)
    fun resetContent(uiHandler: ZPlatformOnDetailUIHandler)
    fun bindTextToSpeechItems(
        uiHandler: ZPlatformOnDetailUIHandler,
        items: ArrayList<ZPlatformViewData>
    )

    fun init(uiHandler: ZPlatformOnDetailUIHandler, title: String)
    fun textToSpeechInitialStage(uiHandler: ZPlatformOnDetailUIHandler)
    fun scroll(uiHandler: ZPlatformOnDetailUIHandler, y: Int)
    fun inArticleHighlight(uiHandler: ZPlatformOnDetailUIHandler)
    fun inArticleState(uiHandler: ZPlatformOnDetailUIHandler)
    fun togglePlayAndPauseWithJob(uiHandler: ZPlatformOnDetailUIHandler)
}
