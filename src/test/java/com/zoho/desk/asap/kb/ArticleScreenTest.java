/*
 * Opens an article with ZDPortalKB.showArticleWithPermalink from a plain host activity, takes the
 * intent it starts and builds a ZDPBaseActivity from it. Speech progress comes from the test
 * calling onRangeStart, onStop and onDone on the screen's ZDPTextToSpeechUtil, because the shadow
 * engine's own listener is removed. Views are found by tag keys, mostly TextToSpeechImpl
 * constants. Highlights are checked in the HTML last loaded into the WebView. The main looper is
 * idled after each step so posted UI work and delayed resumes run before the asserts.
 */
package com.zoho.desk.asap.kb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zoho.desk.asap.DeskPortalTest;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.TextToSpeechImpl;
import com.zoho.desk.asap.common.utils.ZDPTextToSpeechUtil;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubs.DeskPortalStub;

/** The KB article screen's read-aloud and in-article search, opened through ZDPortalKB against the desk stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreenTest {
    private DeskPortalStub stub;
    private ActivityController<ZDPBaseActivity> controller;
    private ZDPBaseActivity screen;
    private ZDPTextToSpeechUtil speech;

    @Before
    public void setUp() throws Exception {
        DeskPortalTest.reset();
        stub = new DeskPortalStub(42);
        // The article body mixes inline tags and an &amp; entity, which the speech-text and
        // highlight checks below depend on.
        stub.config.addProperty("isHelpCenterPublic", true);
        stub.addArticle("a1", "c1", "How to refund",
                "<p>Open the sale and press <b>Refund</b>.</p><p>A refund of cash opens the drawer; a card refund goes back to the card &amp; bank.</p>");
        DeskPortalTest.start(RuntimeEnvironment.getApplication(), stub);
        ZDPortalKB.init();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZDPortalKB.showArticleWithPermalink(host, "how-to-refund");
        // The article screen is started asynchronously, so the test polls until the host has a
        // started intent, then builds the real activity from that intent.
        DeskPortalTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent article = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(ZDPBaseActivity.class, article).setup();
        screen = controller.get();
        // textToSpeech is filled in some time after setup, so it is awaited before the looper is
        // idled and the engine is read.
        DeskPortalTest.await(() -> screen.textToSpeech != null);
        shadowOf(Looper.getMainLooper()).idle();
        // the shadow engine would finish each utterance at once: the test sends the engine's progress by hand
        ShadowTextToSpeech.getLastTextToSpeechInstance().setOnUtteranceProgressListener(null);
        speech = screen.textToSpeech.getTtsUtil();
    }

    @After
    public void tearDown() {
        stub.close();
    }

    private View view(String key) {
        // Searches the whole decor view by tag, so views are found wherever they sit in the
        // layout.
        return screen.getWindow().getDecorView().findViewWithTag(key);
    }

    private ShadowTextToSpeech engine() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    private String shownHtml() {
        // Returns the data of the last loadDataWithBaseURL call: every highlight change reloads
        // the page, so this is the HTML currently shown.
        return shadowOf((WebView) view(TextToSpeechImpl.KEY_WEB_VIEW)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void listenReadsTitleThenArticleMarksTheSpokenWordAndPlayButtonPauses() {
        assertEquals("How to refund", ((TextView) screen.findViewById(com.rennero.sellquick.R.id.zdp_screen_text)).getText().toString());
        view(TextToSpeechImpl.KEY_LISTEN).performClick();
        List<String> spoken = engine().getSpokenTextList();
        // Spoken text drops the tags, decodes &amp; to "&" and joins the two paragraphs with a
        // space.
        assertEquals("How to refund", spoken.get(0));
        String text = "Open the sale and press Refund. A refund of cash opens the drawer; a card refund goes back to the card & bank.";
        assertEquals(text, spoken.get(1));
        assertEquals(View.GONE, view(TextToSpeechImpl.KEY_LISTEN).getVisibility());
        assertEquals("Pause", view(TextToSpeechImpl.KEY_PLAY_ICON).getContentDescription());

        // the engine reports the word it speaks: that word is marked in the page (the next "refund" after "Refund")
        speech.onRangeStart("0", 24, 30, 0);
        // In the spoken text, 24 to 30 is "Refund" and 34 to 40 is "refund". The second range
        // marks the second occurrence in the HTML.
        speech.onRangeStart("0", 34, 40, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownHtml(), shownHtml().contains("A <span style=\"background-color:#0F7AD8\">refund</span> of cash"));

        view(TextToSpeechImpl.KEY_PLAY_ICON).performClick();
        // Pausing stops the engine, and the test then reports the stop the engine would send.
        assertTrue(engine().isStopped());
        assertFalse(screen.textToSpeech.getTextToSpeechIsPlaying());
        assertEquals("Play", view(TextToSpeechImpl.KEY_PLAY_ICON).getContentDescription());
        speech.onStop("0", true);
        view(TextToSpeechImpl.KEY_PLAY_ICON).performClick(); // resumes after the last spoken word
        assertFalse(engine().isStopped());
        // The last range ended at 40, so speaking resumes with the text from "of cash" onward.
        assertTrue(engine().getLastSpokenText().startsWith("of cash"));

        // a word the page writes as an entity is marked there
        String rest = engine().getLastSpokenText();
        // Offsets now refer to the resumed utterance, not the whole article, so the '&' position
        // is taken from that text.
        speech.onRangeStart("0", rest.indexOf('&'), rest.indexOf('&') + 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The one-character "&" range is marked around the page's whole &amp; entity.
        assertTrue(shownHtml(), shownHtml().contains("card <span style=\"background-color:#0F7AD8\">&amp;</span> bank"));
    }

    @Test
    public void speedChangeAndLeavingTheScreenPauseThenResumeAfterHalfASecond() {
        view(TextToSpeechImpl.KEY_LISTEN).performClick();
        speech.onDone("title");
        int spoken = engine().getSpokenTextList().size();
        // Range 0 to 4 is "Open".
        speech.onRangeStart("0", 0, 4, 0);
        view(TextToSpeechImpl.KEY_SPEECH_RATE).performClick();
        assertEquals("1.5x", ((TextView) view(TextToSpeechImpl.KEY_SPEECH_RATE)).getText().toString());
        assertTrue(engine().isStopped());
        speech.onStop("0", true);
        // The resume is posted with a 500 ms delay, so the engine stays stopped until the looper
        // is run past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(engine().isStopped());
        assertEquals(spoken + 1, engine().getSpokenTextList().size());
        assertTrue(engine().getLastSpokenText().startsWith("the sale"));

        // In the resumed text "the sale and press ...", range 0 to 3 is "the", so the next resume
        // starts at "sale and press".
        speech.onRangeStart("0", 0, 3, 0);
        controller.pause();
        assertTrue(engine().isStopped());
        speech.onStop("0", true);
        controller.resume();
        // Resuming the activity does not speak at once: it goes through the same 500 ms delay.
        assertTrue(engine().isStopped());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(engine().isStopped());
        assertTrue(engine().getLastSpokenText().startsWith("sale and press"));

        // the last part done ends reading: the listen button is back
        speech.onDone("0");
        // Runs the posted UI update that shows the listen button again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(TextToSpeechImpl.KEY_LISTEN).getVisibility());
    }

    @Test
    public void searchCountsMatchesAndNextPreviousWrapAround() {
        view("inArticleSearchButton").performClick();
        assertEquals(View.VISIBLE, view(TextToSpeechImpl.KEY_SEARCH_BAR).getVisibility());
        ((EditText) view(TextToSpeechImpl.KEY_SEARCH)).setText("REFUND");
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = (TextView) view(TextToSpeechImpl.KEY_COUNT);
        assertEquals("1 / 3", count.getText().toString());
        assertTrue(shownHtml().contains("<b><span style=\"background-color:#0F7AD8\">Refund</span></b>"));
        // Next moves the selection from 1 to 2. The two previous clicks then go 2 to 1 and wrap
        // from 1 to 3.
        view("nextButton").performClick();
        assertEquals("2 / 3", count.getText().toString());
        assertTrue(shownHtml().contains("A <span style=\"background-color:#0F7AD8\">refund</span> of cash"));
        view("previousButton").performClick();
        view("previousButton").performClick();
        assertEquals("3 / 3", count.getText().toString());

        ((EditText) view(TextToSpeechImpl.KEY_SEARCH)).setText("voucher");
        shadowOf(Looper.getMainLooper()).idle();
        // No match shows "0 / 0".
        assertEquals("0 / 0", count.getText().toString());
        ((EditText) view(TextToSpeechImpl.KEY_SEARCH)).setText("&");
        shadowOf(Looper.getMainLooper()).idle();
        // Search matches the decoded text, so "&" finds one match, and the mark wraps the whole
        // &amp; entity.
        assertEquals("1 / 1", count.getText().toString());
        assertTrue(shownHtml(), shownHtml().contains("card <span style=\"background-color:#0F7AD8\">&amp;</span> bank"));
        view("closeButton").performClick();
        assertEquals(View.GONE, view(TextToSpeechImpl.KEY_SEARCH_BAR).getVisibility());
        // Closing the bar reloads the page with no search spans left.
        assertFalse(shownHtml().contains("<span"));
    }
}
