/*
 * Captures 16 kHz microphone audio to a WAV file through a fixed call order: construct,
 * setOutputFile, prepare, start, stop, then release. currentState gates every step, so a call made
 * out of order is ignored, except prepare, which turns it into ERROR. Reads and the final header
 * rewrite share one single-thread executor, so the header is written only after the reads queued
 * before it.
 */
package com.zoho.livechat.android.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Records the microphone into a 16-bit mono PCM WAV file. Each periodic notification of the
 * AudioRecord queues one read of a period's samples on {@link #executor}, appended to the file;
 * stop fills in the header's sizes.
 */
public final class WavAudioRecorder {
    public enum State { INITIALIZING, READY, RECORDING, ERROR, STOPPED }

    private static final int SAMPLE_RATE = 16000;
    private static final int TIMER_INTERVAL_MS = 120;

    public volatile State currentState;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runnable actionRunnable = this::readPeriod;

    private final AudioRecord audioRecord;
    private final byte[] buffer;
    private String filePath;
    private RandomAccessFile file;
    private int payloadSize;

    public WavAudioRecorder(int audioSource) {
        // At 16000 Hz and 120 ms a period is 1920 samples, so buffer holds one period as 3840
        // bytes, and AudioRecord's own buffer is two periods (7680 bytes) or the device minimum if
        // that is larger.
        int framePeriod = SAMPLE_RATE * TIMER_INTERVAL_MS / 1000;
        int bufferSize = Math.max(framePeriod * 2 * 2,
                AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        buffer = new byte[framePeriod * 2];
        audioRecord = new AudioRecord(audioSource, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.setRecordPositionUpdateListener(new RecorderPositionListener(this));
        audioRecord.setPositionNotificationPeriod(framePeriod);
        // Only an AudioRecord that initialized can reach READY; in ERROR no recording can start.
        currentState = audioRecord.getState() == AudioRecord.STATE_INITIALIZED ? State.INITIALIZING : State.ERROR;
    }

    public void setOutputFile(String path) {
        // A path given after prepare, or after an error, is ignored.
        if (currentState == State.INITIALIZING) {
            filePath = path;
        }
    }

    /** Opens the file and writes the header, its sizes still 0. */
    public void prepare() {
        if (currentState != State.INITIALIZING || filePath == null) {
            currentState = State.ERROR;
            return;
        }
        try {
            file = new RandomAccessFile(filePath, "rw");
            // Truncating drops earlier content, so a reused path holds only this recording.
            file.setLength(0);
            file.write(header(0));
            payloadSize = 0;
            currentState = State.READY;
        } catch (IOException e) {
            LiveChatUtil.log(e);
            currentState = State.ERROR;
        }
    }

    public void start() {
        if (currentState == State.READY) {
            audioRecord.startRecording();
            currentState = State.RECORDING;
            // Notifications follow the reads: the first read starts them.
            executor.submit(actionRunnable);
        }
    }

    /** Stops recording; queued reads finish first, then the header gets the sizes and the file is closed. */
    public void stop() {
        if (currentState != State.RECORDING) {
            return;
        }
        // The state changes before the recorder stops, so queued reads still run and drain the
        // last samples while STOPPED.
        currentState = State.STOPPED;
        audioRecord.stop();
        executor.submit(() -> {
            try {
                file.seek(0);
                file.write(header(payloadSize));
                file.close();
                file = null;
            } catch (IOException e) {
                LiveChatUtil.log(e);
            }
        });
    }

    public void release() {
        // A recorder that was prepared but never started still has its file open, and stop below
        // does nothing for it, so the file is closed here.
        if (currentState == State.READY) {
            try {
                file.close();
            } catch (IOException e) {
                LiveChatUtil.log(e);
            }
        }
        stop();
        audioRecord.release();
        executor.shutdown();
    }

    private void readPeriod() {
        // Reads go on while recording, or after stop until the finaliser has set file to null; in
        // any other state a queued read does nothing.
        if (currentState != State.RECORDING && (currentState != State.STOPPED || file == null)) {
            return;
        }
        int read = audioRecord.read(buffer, 0, buffer.length);
        if (read > 0) {
            try {
                file.write(buffer, 0, read);
                payloadSize += read;
            } catch (IOException e) {
                LiveChatUtil.log(e);
            }
        }
    }

    /**
     * Builds the 44-byte little-endian PCM header: the RIFF size is 36 plus the data size, and fmt
     * gives format 1, one channel, 16000 Hz, 32000 bytes a second, and 2-byte frames of 16 bits.
     * One second of audio (32000 bytes) gives a RIFF size of 32036.
     */
    private static byte[] header(int dataSize) {
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        return header.array();
    }
}
