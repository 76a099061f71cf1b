/*
 * Records into a WAV file in the cache directory through prepare, start and stop, with one
 * position notification delivered by hand before stop and one after. Reads run on the recorder's
 * executor, so the test waits on it before stopping. It then shuts the executor down and waits for
 * it to finish before reading the file back.
 */
package com.zoho.livechat.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Voice recording: the recorder's position notifications append the microphone's samples to a WAV file. */
@RunWith(RobolectricTestRunner.class)
public class WavAudioRecorderTest {
    @Test
    public void notificationsAppendSamplesUntilStopped() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav");
        WavAudioRecorder recorder = new WavAudioRecorder(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFile(out.getPath());
        recorder.prepare();
        recorder.start();
        RecorderPositionListener listener = new RecorderPositionListener(recorder);
        listener.onPeriodicNotification(null);
        // Waits for an empty task on the executor before stopping, which gives the notification's
        // queued read time to run first.
        recorder.executor.submit(() -> { }).get();
        recorder.stop();
        // A notification after stop adds no samples, so the data size stays at two reads.
        listener.onPeriodicNotification(null);
        recorder.executor.shutdown();
        assertTrue(recorder.executor.awaitTermination(60, TimeUnit.SECONDS));

        byte[] wav = Files.readAllBytes(out.toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF size at offset 4 counts every byte after its own 8.
        assertEquals(wav.length - 8, header.getInt(4));
        // The start's read and one notification's read, 120 ms of 16 kHz 16-bit samples each.
        assertEquals(2 * 3840, header.getInt(40));
        // The data chunk size at offset 40 equals the file length minus the 44-byte header, so no
        // bytes follow the samples.
        assertEquals(wav.length - 44, header.getInt(40));
    }
}
