/*
 * Bridges AudioRecord position callbacks to a WavAudioRecorder: each periodic notification queues
 * the recorder's actionRunnable on its executor unless the recorder has stopped, and marker
 * callbacks do nothing.
 */
package com.zoho.livechat.android.utils;

import android.media.AudioRecord;

public final class RecorderPositionListener implements AudioRecord.OnRecordPositionUpdateListener {
    public final WavAudioRecorder recorder;

    public RecorderPositionListener(WavAudioRecorder wavAudioRecorder) {
        this.recorder = wavAudioRecorder;
    }

    @Override // android.media.AudioRecord.OnRecordPositionUpdateListener
    public final void onMarkerReached(AudioRecord audioRecord) {
    }

    @Override // android.media.AudioRecord.OnRecordPositionUpdateListener
    public final void onPeriodicNotification(AudioRecord audioRecord) {
        WavAudioRecorder.State state = WavAudioRecorder.State.STOPPED;
        WavAudioRecorder wavAudioRecorder = this.recorder;
        // Checking for STOPPED first keeps notifications that arrive after a stop from queueing
        // more work.
        if (state == wavAudioRecorder.currentState) {
            return;
        }
        wavAudioRecorder.executor.submit(wavAudioRecorder.actionRunnable);
    }
}
