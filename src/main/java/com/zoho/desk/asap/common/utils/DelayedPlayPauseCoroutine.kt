/*
 * Suspends for 500 ms and then toggles speech through ttsUtil, doing nothing if ttsUtil is null.
 */
package com.zoho.desk.asap.common.utils

import kotlinx.coroutines.delay

internal class DelayedPlayPauseCoroutine(private val speechImpl: TextToSpeechImpl) {
    suspend fun run() {
        delay(500L)
        speechImpl.ttsUtil?.playPauseResume()
    }
}
