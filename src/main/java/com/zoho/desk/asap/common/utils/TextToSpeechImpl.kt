package com.zoho.desk.asap.common.utils

import android.content.Context
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The article screen's read-aloud and in-article search. The listen button reads the article (title, then text)
 * with the spoken word marked in the web view; the play button pauses and resumes; the speech-rate button steps
 * through [speechRates]; typed text marks every match and the next/previous buttons move the current one. The
 * screen's views are found by their keys (KEY_*) in [bindTextToSpeechItems]; [onAction] takes the same keys.
 */
class TextToSpeechImpl(val context: Context) : TextToSpeechInterface {
    override var inArticleCurrentHighlightedIndex = 1
    override var inArticleTotalWordCountLabelView: ZPlatformViewData? = null
    override var inArticleTotalFoundWordsCount = 0
    override var isInArticleSearchAvailable = false
    override var inArticleSearchedText: String? = null
    override var keySearcher = false
    override var currentTagRemovedHtml: String? = null
    override var currentReadingLineOffset = 0
    override var scrollview: ZPlatformViewData? = null
    override var webViewOffsetTop = 0
    override var deviceScreenHeight = context.resources.displayMetrics.heightPixels
    override var inArticleView: ZPlatformViewData? = null
    override var webView: ZPlatformViewData? = null
    override var speechRate: String? = null
    override var speechRates: ArrayList<SpeechRate>? = null
    override var listenButtonDisplayed = false
    override var playButtonView: ZPlatformViewData? = null
    override var listenButtonView: ZPlatformViewData? = null
    override var inArticleSearchView: ZPlatformViewData? = null
    override var playButtonIconView: ZPlatformViewData? = null
    override var speechRateJob: Job? = null
    override var speechRateButtonView: ZPlatformViewData? = null
    override var buttonContentWrapperView: ZPlatformViewData? = null
    override var onPauseCalled = false
    override var ttsUtil: ZDPTextToSpeechUtil? = null
    override var isTextToSpeechAvailable = false
    override var textToSpeechIsAvailableForDetail = false
    override var textToSpeechIsPlaying = false
    override var theme = DeskCommonUtil.getInstance().isDarkTheme()
    override var played = false
    override var articleWebViewBinder: ZDPortalWebViewBinder? = null
    override var initialTagRemovedHtmlContent: String? = null
    override var ttsState = false

    private val mainScope = CoroutineScope(Dispatchers.Main)

    override fun init(uiHandler: ZPlatformOnDetailUIHandler, title: String) {
        ttsUtil = ZDPTextToSpeechUtil().also {
            it.initialiseTTS(context, title)
            it.title = title
        }
        isTextToSpeechAvailable = true
        speechRates = arrayListOf(SpeechRate("1x", 1f), SpeechRate("1.5x", 1.5f), SpeechRate("2x", 2f), SpeechRate("0.5x", 0.5f))
        speechRate = speechRates?.first()?.label
        setHighLightListener(uiHandler)
        resetContent(uiHandler)
    }

    override fun setHighLightListener(uiHandler: ZPlatformOnDetailUIHandler) {
        ttsUtil?.setHighLightListener(SentenceHighlightAction(this, uiHandler))
    }

    /** At the article's end the listen button comes back and the next play starts from the top. */
    override fun resetContent(uiHandler: ZPlatformOnDetailUIHandler) {
        val reset = ResetScrollAndTtsAction(this, uiHandler)
        ttsUtil?.resetContent {
            played = false
            textToSpeechIsPlaying = false
            reset()
        }
    }

    override fun bindTextToSpeechItems(uiHandler: ZPlatformOnDetailUIHandler, items: ArrayList<ZPlatformViewData>) {
        for (item in items) {
            when (item.key) {
                KEY_SCROLL -> scrollview = item
                KEY_WEB_VIEW -> webView = item
                KEY_LISTEN -> listenButtonView = item
                KEY_PLAY -> playButtonView = item
                KEY_PLAY_ICON -> playButtonIconView = item
                KEY_SPEECH_RATE -> speechRateButtonView = item
                KEY_BUTTONS -> buttonContentWrapperView = item
                KEY_SEARCH_BAR -> inArticleView = item
                KEY_SEARCH -> inArticleSearchView = item
                KEY_COUNT -> inArticleTotalWordCountLabelView = item
            }
        }
    }

    override fun textToSpeechInitialStage(uiHandler: ZPlatformOnDetailUIHandler) {
        listenButtonDisplayed = isTextToSpeechAvailable && textToSpeechIsAvailableForDetail
        listenButtonState(uiHandler)
    }

    /** The page is shown: its colours, the text speech will read, its place on screen and any search marks. */
    override fun onWebContentLoaded(uiHandler: ZPlatformOnDetailUIHandler) {
        mainScope.launch {
            ThemeColorApplier(this@TextToSpeechImpl).execute()
            LoadArticleTextCoroutine(this@TextToSpeechImpl).run()
            articleWebViewBinder?.getWebViewOffsetTop(WebViewOffsetUpdater(this@TextToSpeechImpl))
            if (!inArticleSearchedText.isNullOrEmpty()) {
                articleWebViewBinder?.highLightWords(inArticleSearchedText, inArticleCurrentHighlightedIndex - 1,
                    WordCountUpdateCallback(this@TextToSpeechImpl, uiHandler))
            }
        }
    }

    /** The portal's language changed: reading stops and starts over from the new text. */
    override fun localeChanged(uiHandler: ZPlatformOnDetailUIHandler) {
        ttsUtil?.reset()
        played = false
        textToSpeechIsPlaying = false
        articleWebViewBinder?.getWebViewOffsetTop(WebViewOffsetTopCallback(this))
        ArticleLoadCoroutine(this, uiHandler).run()
    }

    override fun onAction(actionKey: String, uiHandler: ZPlatformOnDetailUIHandler) {
        when (actionKey) {
            KEY_LISTEN, KEY_PLAY -> togglePlayAndPause(uiHandler = uiHandler)
            KEY_SPEECH_RATE -> changeSpeechRate(uiHandler)
            KEY_SEARCH_OPEN, KEY_SEARCH_CLOSE -> {
                isInArticleSearchAvailable = actionKey == KEY_SEARCH_OPEN
                inArticleState(uiHandler)
            }
            KEY_NEXT, KEY_PREVIOUS -> if (inArticleTotalFoundWordsCount > 0) {
                val step = if (actionKey == KEY_NEXT) 1 else -1
                inArticleCurrentHighlightedIndex =
                    (inArticleCurrentHighlightedIndex - 1 + step + inArticleTotalFoundWordsCount) % inArticleTotalFoundWordsCount + 1
                articleWebViewBinder?.highLightWords(inArticleSearchedText, inArticleCurrentHighlightedIndex - 1,
                    HighlightedWordCountCallback(this, uiHandler))
            }
        }
    }

    override fun onTextChange(uiHandler: ZPlatformOnDetailUIHandler, changedText: String) {
        inArticleSearchedText = changedText
        inArticleCurrentHighlightedIndex = 1
        if (changedText.isEmpty()) {
            articleWebViewBinder?.highLightWords(changedText, 0, WordCountUpdateCallback(this, uiHandler))
        } else {
            SearchStartTask(this, uiHandler).execute()
        }
    }

    /** The search bar opened or closed: closing clears the marks; the web view's place on screen is read again. */
    override fun inArticleState(uiHandler: ZPlatformOnDetailUIHandler) {
        if (!isInArticleSearchAvailable) {
            onTextChange(uiHandler, "")
        }
        inArticleView?.let {
            it.setData(isInArticleSearchAvailable)
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
        articleWebViewBinder?.getWebViewOffsetTop(ScrollOffsetCallback(this))
    }

    /** Marks the searched text again at the current match (after the page was redrawn). */
    override fun inArticleHighlight(uiHandler: ZPlatformOnDetailUIHandler) {
        articleWebViewBinder?.highLightWords(inArticleSearchedText, inArticleCurrentHighlightedIndex - 1,
            WordCountUpdater(this, uiHandler))
    }

    /**
     * The first tap reads from the top; later taps pause (the engine stops, keeping the unread text) and resume.
     * [isPlayCheck] only resumes; [persistIsPlaying] keeps the playing flag, for a pause that will be resumed.
     */
    override fun togglePlayAndPause(isPlayCheck: Boolean, persistIsPlaying: Boolean, uiHandler: ZPlatformOnDetailUIHandler) {
        if (!played) {
            played = true
            PlayStartCoroutine(this, uiHandler).run()
        } else if (isPlayCheck || !textToSpeechIsPlaying) {
            ttsUtil?.playPauseResume()
            textToSpeechIsPlaying = true
        } else {
            ttsUtil?.stop()
            textToSpeechIsPlaying = persistIsPlaying
        }
        listenButtonState(uiHandler)
    }

    /** Resumes half a second after the screen comes back, if it was reading when it left. */
    override fun togglePlayAndPauseWithJob(uiHandler: ZPlatformOnDetailUIHandler) {
        mainScope.launch { DelayedPauseCoroutine(this@TextToSpeechImpl, uiHandler).run() }
    }

    override fun resumePause(uiHandler: ZPlatformOnDetailUIHandler, isResume: Boolean) {
        if (!isResume) {
            if (played && textToSpeechIsPlaying) {
                ttsState = true
                onPauseCalled = true
                togglePlayAndPause(false, true, uiHandler)
            }
        } else if (onPauseCalled) {
            onPauseCalled = false
            ttsUtil?.speechedWord?.let {
                articleWebViewBinder?.highLightText(it, true, HtmlUpdateHandler(this, uiHandler))
            }
            togglePlayAndPauseWithJob(uiHandler)
        }
    }

    /** The play button's icon and label follow the playing state; the rate button shows the rate. */
    override fun listenButtonState(uiHandler: ZPlatformOnDetailUIHandler) {
        val util = DeskCommonUtil.getInstance()
        playButtonIconView?.let {
            it.setBasicAccessibilityData(util.getString(context,
                if (textToSpeechIsPlaying) R.string.DeskPortal_Accessibility_Pause else R.string.DeskPortal_Accessibility_Play))
            it.setImageData(null, util.getDrawable(context, if (textToSpeechIsPlaying) R.drawable.ic_play_one else R.drawable.zdp_ic_listen))
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
        listenButtonView?.let {
            it.setData(listenButtonDisplayed && !played)
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
        speechRateButtonView?.let {
            it.setData(speechRate)
            uiHandler.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
    }

    /** y is the top offset of the highlighted text in the web view: it is brought to the screen's upper third. */
    override fun scroll(uiHandler: ZPlatformOnDetailUIHandler, y: Int) {
        currentReadingLineOffset = y
        scrollview?.key?.let { uiHandler.scrollTo(0, maxOf(0, webViewOffsetTop + y - deviceScreenHeight / 3), true, it) }
    }

    /** Next rate; while reading, speech stops and goes on at the new rate after half a second. */
    private fun changeSpeechRate(uiHandler: ZPlatformOnDetailUIHandler) {
        val rates = speechRates ?: return
        val next = rates[(rates.indexOfFirst { it.label == speechRate } + 1) % rates.size]
        speechRate = next.label
        ttsUtil?.changeSpeechRate(next.rate, textToSpeechIsPlaying)
        if (textToSpeechIsPlaying) {
            ttsUtil?.stop()
            speechRateJob?.cancel()
            speechRateJob = mainScope.launch { DelayedPlayPauseCoroutine(this@TextToSpeechImpl).run() }
        }
        listenButtonState(uiHandler)
    }

    companion object {
        const val KEY_SCROLL = "scrollview"
        const val KEY_WEB_VIEW = "webView"
        const val KEY_LISTEN = "listenButton"
        const val KEY_PLAY = "playButton"
        const val KEY_PLAY_ICON = "playButtonIcon"
        const val KEY_SPEECH_RATE = "speechRateButton"
        const val KEY_BUTTONS = "buttonContentWrapper"
        const val KEY_SEARCH_BAR = "inArticleView"
        const val KEY_SEARCH = "inArticleSearch"
        const val KEY_COUNT = "inArticleTotalWordCount"
        const val KEY_SEARCH_OPEN = "inArticleSearchOpen"
        const val KEY_SEARCH_CLOSE = "inArticleSearchClose"
        const val KEY_NEXT = "inArticleNext"
        const val KEY_PREVIOUS = "inArticlePrevious"
    }
}
