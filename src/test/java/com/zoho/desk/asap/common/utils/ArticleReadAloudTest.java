/*
 * Drives ZDPTextToSpeechUtil against Robolectric's shadow TextToSpeech, calling its utterance
 * callbacks by hand in place of a real engine. Utterance ids are "title" and the segment indexes
 * "0", "1" and "2". Each done callback makes the util speak the next segment, and the done
 * callback of the last one runs the resetContent callback. Range and error callbacks drive the
 * highlight listener.
 */
package com.zoho.desk.asap.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ArticleReadAloudTest {
    /**
     * The engine is private, so reflection reads the "tts" field and wraps it in its shadow to see
     * what was last spoken.
     */
    private static ShadowTextToSpeech engine(ZDPTextToSpeechUtil util) throws Exception {
        Field f = ZDPTextToSpeechUtil.class.getDeclaredField("tts");
        f.setAccessible(true);
        return shadowOf((TextToSpeech) f.get(util));
    }

    @Test
    public void readsTitleThenSegmentsHighlightsWordsAndEndsAfterLast() throws Exception {
        ZDPTextToSpeechUtil util = new ZDPTextToSpeechUtil();
        util.initialiseTTS(RuntimeEnvironment.getApplication(), "article");
        List<String> highlights = new ArrayList<>();
        int[] resets = {0};
        util.setHighLightListener((word, on) -> {
            highlights.add(word + (on ? "+" : "-"));
            return kotlin.Unit.INSTANCE;
        });
        util.resetContent(() -> {
            resets[0]++;
            return kotlin.Unit.INSTANCE;
        });
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 800; i++) {
            text.append("word word ");
        }
        util.setTitle("Refunds");
        util.setContentToSpeech(text.toString()); // 8000 chars: segments of 3500, 3500 and 1000
        util.playPauseResume();
        ShadowTextToSpeech tts = engine(util);
        // The last text handed to the engine is a 3500-character content segment, not the title.
        assertEquals(3500, tts.getLastSpokenText().length());

        // In "word word ", characters 5 to 9 are the second "word". The listener gets that word
        // with on=true.
        util.onRangeStart("0", 5, 9, 0);
        assertEquals("word+", highlights.get(highlights.size() - 1));
        // Finishing the title and segment 0 makes segment 1 the last spoken text, again 3500
        // characters long.
        util.onDone("title");
        util.onDone("0");
        assertEquals(3500, tts.getLastSpokenText().length());
        util.onDone("1");
        assertEquals(1000, tts.getLastSpokenText().length());
        util.onDone("2"); // the last segment: playback ends, nothing more is spoken
        // The reset callback ran exactly once, on the done callback of the final segment.
        assertEquals(1, resets[0]);
        assertEquals(1000, tts.getLastSpokenText().length());
        // An error on an utterance ends with an un-highlight: the last event has on=false.
        util.onError("1");
        assertTrue(highlights.get(highlights.size() - 1).endsWith("-"));
    }
}
