/*
 * Waits 500 ms and then, if speech is still marked active, pauses playback through the handler and
 * clears ttsState.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.delay

internal class DelayedPauseCoroutine(
    private val speechImpl: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?
) {
    suspend fun run() {
        delay(500L)
        if (speechImpl.ttsState) {
            detailHandler?.let {
                speechImpl.togglePlayAndPause(
                    true, false, it
                )
            }
            // The flag is cleared even when detailHandler is null, so the toggle is skipped but
            // the state still drops.
            speechImpl.ttsState = false
        }
    }
}
