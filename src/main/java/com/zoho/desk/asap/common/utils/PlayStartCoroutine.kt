/*
 * Starts reading the article aloud and updates the UI to match. The plain text is fetched, stored,
 * marked as playing and played inside the text callback. Separately, the play button gets new
 * accessibility text and a new icon and is redrawn, and the scroll view is sent to the top.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class PlayStartCoroutine(
    private val speechImpl: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?
) {
    fun run() {
        // Playback is triggered inside the callback, so contentToSpeech is set before
        // playPauseResume runs.
        speechImpl.articleWebViewBinder?.getAsPlainText(speechImpl.initialTagRemovedHtmlContent) { text, _ ->
            speechImpl.ttsUtil?.contentToSpeech = text
            speechImpl.textToSpeechIsPlaying = true
            speechImpl.ttsUtil?.playPauseResume()
        }

        speechImpl.playButtonIconView?.let {
            // The accessibility text becomes Pause, since the button now stops the speech that is
            // starting.
            it.setBasicAccessibilityData(
                DeskCommonUtil.getInstance().getString(
                    speechImpl.context,
                    R.string.DeskPortal_Accessibility_Pause
                )
            )
            it.setImageData(
                null,
                DeskCommonUtil.getInstance()
                    .getDrawable(speechImpl.context, R.drawable.ic_play_one)
            )
            detailHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }

        speechImpl.scrollview?.let {
            // Scrolling is skipped when the scroll view has no key.
            it.key?.let { key -> detailHandler?.scrollTo(0, 0, true, key) }
        }
    }
}
