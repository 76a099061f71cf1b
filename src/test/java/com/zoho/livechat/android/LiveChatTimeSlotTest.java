/*
 * Opens TimeSlotDialogFragment over a ChatActivity with a widget card in its arguments, clicks
 * rows in its lists, and reads what its submit hands to the selection callback. open builds the
 * activity and installs a callback that records each text, type and JSON triple into picked. It
 * then shows the dialog and idles the main looper so the fragment is on screen. clickRow lays out
 * a RecyclerView by hand, because a view holder exists only for rows that have been laid out. One
 * test picks a dated slot and a zone from the picker. The other shows that submit sends nothing
 * until a slot is chosen, and what a time-only slot sends.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.fragments.TimeSlotDialogFragment;
import com.zoho.livechat.android.ui.fragments.TimeZonePickerFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The time-slot widget's dialog: slots by date, the time-zone picker, and what submit sends. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTimeSlotTest {
    private final List<Object[]> picked = new ArrayList<>();
    private ChatActivity activity;

    private TimeSlotDialogFragment open(String card) {
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        TimeSlotDialogFragment fragment = new TimeSlotDialogFragment();
        Bundle args = new Bundle();
        // The dialog reads its card from the data argument, with the card nested under input_card.
        args.putString("data", "{\"input_card\":" + card + "}");
        fragment.setArguments(args);
        // Set before show, so every submit in the test lands in picked.
        fragment.timeslotselect_callback = (text, type, json) -> picked.add(new Object[]{text, type, json});
        fragment.show(activity.getSupportFragmentManager(), "timeslot");
        idle();
        return fragment;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Fixes the list at 800 by 4000 px so its rows get bound. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the click would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void dateSlotWithPickedTimeZoneIsSent() throws Exception {
        TimeSlotDialogFragment fragment = open("{\"type\":\"date-timeslots\",\"tz\":true,\"label\":\"Book a demo\","
                + "\"slots\":{\"12/01/2027\":[\"09:00am\",\"10:30am\"]}}");
        // The toolbar title comes from the card's label.
        assertEquals("Book a demo", fragment.toolbar.getTitle().toString());
        // Rows: the date header, then its two times.
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
        // Position 2 is the second time under the date header. The selection is the date and that
        // time joined by a space.
        clickRow(fragment.recyclerView, 2);
        assertEquals("12/01/2027 10:30am", fragment.adapter.selectedSlot);

        // The time-zone row opens the picker in the chat screen; a tapped zone comes back to the dialog.
        assertEquals(View.VISIBLE, fragment.timeZone_parent.getVisibility());
        fragment.timeZone_parent.performClick();
        idle();
        // The picker is added to the activity's articles container, so it is looked up there by
        // id.
        TimeZonePickerFragment picker = (TimeZonePickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        RecyclerView zones = picker.getView().findViewById(R.id.siq_timezone_list);
        int tokyo = -1;
        // Searches the zone list for the Tokyo entry by its tz_name.
        for (int i = 0; i < zones.getAdapter().getItemCount(); i++) {
            Map zone = ((com.zoho.livechat.android.ui.fragments.TimeSlotHolder) zones.getAdapter()).zones.get(i);
            if ("Asia/Tokyo".equals(zone.get("tz_name"))) {
                tokyo = i;
            }
        }
        ((androidx.recyclerview.widget.LinearLayoutManager) zones.getLayoutManager()).scrollToPositionWithOffset(tokyo, 0);
        clickRow(zones, tokyo);
        idle();
        // Picking a zone removes the picker and stores the zone's gmt offset in the dialog, which
        // also shows it at the start of the zone row.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout));
        assertEquals("GMT+09:00", fragment.timeZone.get("gmt"));
        assertTrue(fragment.tz_value.getText().toString().startsWith("GMT+09:00 "));

        // With a slot selected, submit returns true. The shown text upper-cases am/pm and appends
        // the zone name, while the JSON keeps the raw slot and sends the GMT offset as tz.
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.siq_submit)));
        assertEquals(1, picked.size());
        assertEquals("12/01/2027 10:30AM, Asia/Tokyo", picked.get(0)[0]);
        assertEquals(Message.Type.WidgetDateTimeslots, picked.get(0)[1]);
        JSONObject json = new JSONObject((String) picked.get(0)[2]);
        assertEquals("12/01/2027 10:30am", json.getString("slot"));
        assertEquals("GMT+09:00", json.getString("tz"));
    }

    @Test
    public void todaysSlotsSendTheTimeOnlyAndNothingIsSentUnselected() throws Exception {
        // A timeslots card has only a list of times, with no label and no tz flag.
        TimeSlotDialogFragment fragment = open("{\"type\":\"timeslots\",\"slots\":[\"02:00pm\"]}");
        // Without a label, the title falls back to the module's timeslot button string. Without
        // tz, the zone row is hidden.
        assertEquals(activity.getString(R.string.livechat_widgets_timeslot_button), fragment.toolbar.getTitle().toString());
        assertEquals(View.GONE, fragment.timeZone_parent.getVisibility());
        // Submit with nothing selected returns false and does not call the callback.
        assertFalse(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.siq_submit)));
        assertTrue(picked.isEmpty());

        // Position 1 is the one time. The selection is prefixed with today's date in dd/MM/yyyy,
        // but the sent text is only the upper-cased time, and the JSON has no tz key.
        clickRow(fragment.recyclerView, 1);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()) + " 02:00pm", fragment.adapter.selectedSlot);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.siq_submit));
        assertEquals("02:00PM", picked.get(0)[0]);
        JSONObject json = new JSONObject((String) picked.get(0)[2]);
        assertEquals("02:00pm", json.getString("slot"));
        assertFalse(json.has("tz"));
    }
}
