/*
 * Exercises the range-calendar fragment by adding it to an activity with a card's JSON, then
 * clicking its fields and the dialogs they open. The fragment keeps the range in public fields:
 * start and end millis, the end date and the time zone. The pickers read those fields for their
 * bounds and write them back on confirm. Each test builds a new activity in open, and tearDown
 * closes it.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.customviews.ChatTimePickerDialog;
import com.zoho.livechat.android.ui.fragments.RangeWidgetFragment;
import com.zoho.livechat.android.ui.fragments.TimeZonePickerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The range-calendar widget: its pickers are bounded by the card and write the range back. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatRangeWidgetTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The screen the widget is shown on, ended after the test. */
    private ActivityController<SalesIQActivity> screen;

    @After
    public void tearDown() {
        // Ends the activity that open created for the test.
        screen.close();
    }

    private RangeWidgetFragment open(String card) {
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(SalesIQActivity.class).setup();
        SalesIQActivity activity = screen.get();
        RangeWidgetFragment fragment = new RangeWidgetFragment();
        Bundle args = new Bundle();
        // The card is wrapped as input_card inside the data string argument that the fragment
        // reads.
        args.putString("data", "{\"input_card\":" + card + "}");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its views and range fields are ready when
        // open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void datePickersAreBoundedAndAPickedStartPushesTheEnd() {
        RangeWidgetFragment fragment = open("{\"type\":\"range-calendar\",\"time\":false,\"from\":\"-2\",\"to\":\"+5\"}");
        // The starting range spans at least one day.
        assertTrue(fragment.toTimeMillis - fragment.fromTimeMillis >= DAY);

        fragment.fromDateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        long now = System.currentTimeMillis();
        // from "-2" days; to "+5" days less the one-day gap of a date-only range.
        assertEquals(now - 2 * DAY, picker.getDatePicker().getMinDate(), 60000);
        assertEquals(now + 4 * DAY, picker.getDatePicker().getMaxDate(), 60000);

        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        // Confirming with the positive button writes the picked date, and idling the main looper
        // lets that reach the fragment.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Built with the same pattern and default locale as the field, so a start moved three days
        // ahead must show that day's date.
        String label = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(picked.getTime());
        assertEquals(label, fragment.fromDateText.getText().toString());
        // Moving the start three days ahead pushes the end to at least one day after it.
        assertTrue(fragment.toTimeMillis >= fragment.fromTimeMillis + DAY);

        fragment.toDateText.performClick();
        DatePickerDialog toPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end picker's minimum then follows the new start, one day later.
        assertEquals(fragment.fromTimeMillis + DAY, toPicker.getDatePicker().getMinDate(), 60000);
    }

    @Test
    public void cardWithoutTimeFlagOpensADateOnlyEndPicker() {
        // A card with no time flag gets a date-only end picker whose minimum is one day after the
        // start.
        RangeWidgetFragment fragment = open("{\"type\":\"range-calendar\"}");
        fragment.toDateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(fragment.fromTimeMillis + DAY, picker.getDatePicker().getMinDate(), 60000);
        // With no tz flag in the card, the time-zone field is hidden.
        assertEquals(android.view.View.GONE, fragment.tzText.getVisibility());
    }

    @Test
    public void aTimeZonePickedForTheCardComesBackToTheWidget() {
        RangeWidgetFragment fragment = open("{\"type\":\"range-calendar\",\"tz\":true}");
        // Without a pick, the widget's zone is the device's current one, compared by its gmt
        // value.
        assertEquals(timezone.TimeZoneUtil.getCurrentTimeZone().get("gmt"), fragment.timeZone.get("gmt"));
        fragment.tzText.performClick();
        // Clicking opens the zone picker fragment in the articles frame once the main looper has
        // run.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        TimeZonePickerFragment picker = (TimeZonePickerFragment) fragment.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.siq_articles_framelayout);
        java.util.Map zone = new java.util.HashMap();
        zone.put("gmt", "GMT+09:00");
        zone.put("name", "Japan");
        // pick hands the map back; the widget keeps that map and shows its gmt value followed by
        // its name.
        picker.pick(zone);
        assertEquals(zone, fragment.timeZone);
        assertEquals("GMT+09:00 Japan", fragment.tzText.getText().toString());
    }

    @Test
    public void endTimeOnTheStartDayCannotGoBeforeTheStart() {
        RangeWidgetFragment fragment = open("{\"type\":\"range-calendar\",\"time\":true}");
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 30);
        fragment.fromTimeMillis = start.getTimeInMillis();
        // Start at 10:30 today and end an hour later on the same day, so the end-time bounds
        // depend on the start.
        fragment.toTimeMillis = start.getTimeInMillis() + 3600000;
        fragment.toDate = new java.util.Date(fragment.toTimeMillis);

        fragment.toTimeText.performClick();
        ChatTimePickerDialog picker = (ChatTimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, picker.minHour);
        // The earliest end time is one minute after the start: 10:30 becomes 10:31.
        assertEquals(31, picker.minMinute);
        // 9:00 is earlier than that minimum, so confirming stores 10:31 instead of the requested
        // time.
        picker.onTimeChanged(null, 9, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10:31", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(fragment.toDate));
    }
}
