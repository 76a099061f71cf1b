/*
 * Robolectric tests of ProgressHud's dialog flow, plus RequiredMarker and DialogParams. Each test
 * gets a fresh started activity and its own ProgressHud. text reads a TextView inside the hud's
 * dialog, wait advances the main looper's clock so delayed work runs, and onOk counts its calls.
 * show opens the spinner, showResult either swaps in the success layout or opens an error
 * AlertDialog, and showWithTimeout sets up a delayed error that dismissAndCancelTimeout cancels.
 */
package com.dalnovik.library.uicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rennero.sellquick.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HudProgressTest {
    private Activity activity;
    private ProgressHud hud;
    private int callbacks;
    /**
     * Each call adds one to callbacks, so tests can count how often the hud invoked it.
     */
    private final functions.NoArgFunction onOk = () -> ++callbacks;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        hud = new ProgressHud(activity);
    }

    private String text(int id) {
        return ((TextView) hud.dialog.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock by whole seconds, running every delayed message due by
     * then.
     */
    private void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void spinnerShowsThenSuccessSwitchesLayoutAndClosesAfterOneSecond() {
        hud.show("Loading order", "Please wait");
        assertTrue(hud.dialog.isShowing());
        assertEquals("Loading order", text(R.id.sync_title));
        assertEquals(View.VISIBLE, hud.dialog.findViewById(R.id.sync_progress_bar).getVisibility());

        // Passing the success_display string as the status selects the success layout; the
        // "Failed" status used below opens an error dialog instead.
        hud.showResult(activity.getString(R.string.success_display), "Loading order", "Order loaded", onOk);
        assertEquals(View.GONE, hud.dialog.findViewById(R.id.sync_header).getVisibility());
        assertEquals(View.VISIBLE, hud.dialog.findViewById(R.id.success_layout).getVisibility());
        assertEquals("Order loaded", text(R.id.success_message));
        // One second of looper time is enough for the hud to dismiss itself and clear its title.
        wait(1);
        assertFalse(hud.dialog.isShowing());
        assertNull(hud.title);
    }

    @Test
    public void otherStatusOpensErrorDialogWithMappedTexts() {
        hud.show("Syncing", null);
        // Known title and subtitle pairs are replaced: please_check with internet_connection
        // becomes the no-internet title with the sync alert message.
        hud.showResult("Failed", activity.getString(R.string.please_check), activity.getString(R.string.internet_connection), onOk);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_internet_connection), shadowOf(error).getTitle().toString());
        assertEquals(activity.getString(R.string.sync_data_and_internet_check_alert), shadowOf(error).getMessage().toString());

        // unable_to_connect_server with an empty subtitle becomes connection_failed with its
        // try-again message.
        hud.showResult("Failed", activity.getString(R.string.unable_to_connect_server), "", onOk);
        error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.connection_failed), shadowOf(error).getTitle().toString());
        assertEquals(activity.getString(R.string.unable_to_connect_server_please_try_again), shadowOf(error).getMessage().toString());

        // an unknown title is kept, and an empty subtitle falls back to it
        hud.showResult("Failed", "Printer offline", "", onOk);
        error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Printer offline", shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button ran onOk exactly once after the looper processed the click.
        assertEquals(1, callbacks);
    }

    @Test
    public void timeoutTurnsIntoErrorUnlessCancelled() {
        hud.showWithTimeout("Syncing", null, "Timed out", "Server did not answer", onOk);
        hud.dismissAndCancelTimeout();
        wait(61);
        // Cancelled straight after showing, so even 61 seconds later the latest dialog is still
        // the hud's own.
        assertSame(hud.dialog, ShadowAlertDialog.getLatestAlertDialog()); // no error dialog

        hud.showWithTimeout("Syncing", null, "Timed out", "Server did not answer", onOk);
        wait(59);
        assertTrue(hud.dialog.isShowing());
        // The timeout falls between 59 and 62 seconds: at 59 the spinner is still up, and three
        // seconds later the error dialog has replaced it.
        wait(3);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Timed out", shadowOf(error).getTitle().toString());
        assertEquals("Server did not answer", shadowOf(error).getMessage().toString());
        assertFalse(hud.dialog.isShowing());
    }

    @Test
    public void requiredMarkIsRedAsteriskAndDialogParamsCompareByValue() {
        TextView label = new TextView(activity);
        label.setText("Name");
        RequiredMarker.appendRequiredMark(label);
        assertEquals("Name*", label.getText().toString());
        // The asterisk is at index 4, so the span covering 4 to 5 is the one that colours it.
        ForegroundColorSpan[] red = ((Spanned) label.getText()).getSpans(4, 5, ForegroundColorSpan.class);
        assertEquals(0xFFD71110, red[0].getForegroundColor());

        DialogParams a = new DialogParams();
        DialogParams b = new DialogParams();
        a.title = b.title = "Delete?";
        a.cancelable = b.cancelable = true;
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.cancelable = false;
        // Changing a single field must break equality and, for these values, change the hash code
        // too.
        assertNotEquals(a, b);
        assertNotEquals(a.hashCode(), b.hashCode());
    }
}
