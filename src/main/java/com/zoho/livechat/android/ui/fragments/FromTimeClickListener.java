/*
 * Opens a time dialog for the range widget's from time, starting at the hour and minute of
 * host.fromTimeMillis. Bounds come from calendarInput, but only absolute epoch-millisecond bounds
 * limit the time; relative "+N" or "-N" day bounds are ignored here. A bound's hour and minute are
 * applied only when the bound falls on the same month and day as the current from value. The
 * picked time returns through TimeSetListener in mode 0.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.ui.customviews.ChatTimePickerDialog;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Calendar;

public final class FromTimeClickListener implements View.OnClickListener {
    public final RangeWidgetFragment host;

    public FromTimeClickListener(RangeWidgetFragment rangeWidgetFragment) {
        host = rangeWidgetFragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(host.fromTimeMillis);
        int hour = fromCalendar.get(Calendar.HOUR_OF_DAY);
        int min = fromCalendar.get(Calendar.MINUTE);
        ChatTimePickerDialog fromTimePicker = new ChatTimePickerDialog(host.getContext(), new TimeSetListener(this, 0), hour, min);

        if (host.calendarInput.getFrom() != null) {
            // Relative day offsets have no time component to bound, so this branch is empty by
            // design of the check.
            if (host.calendarInput.getFrom().startsWith("+") || host.calendarInput.getFrom().startsWith("-")) {
            } else {
                Calendar minDateCalendar = Calendar.getInstance();
                minDateCalendar.setTimeInMillis(LiveChatUtil.getLong(host.calendarInput.getFrom()));
                // The match below compares month and day only, so the same date in another year
                // also applies the bound.
                int mindate_hr = minDateCalendar.get(Calendar.HOUR_OF_DAY);
                int mindate_min = minDateCalendar.get(Calendar.MINUTE);
                // The bound's hour and minute apply only on the bound's own day.
                if (minDateCalendar.get(Calendar.MONTH) == fromCalendar.get(Calendar.MONTH) && minDateCalendar.get(Calendar.DAY_OF_MONTH) == fromCalendar.get(Calendar.DAY_OF_MONTH)) {
                    fromTimePicker.minHour = mindate_hr;
                    fromTimePicker.minMinute = mindate_min;
                }
            }
        }
        if (host.calendarInput.getTo() != null) {
            if (host.calendarInput.getTo().startsWith("+") || host.calendarInput.getTo().startsWith("-")) {
            } else {
                Calendar maxDateCalendar = Calendar.getInstance();
                long maxDateinmillis = LiveChatUtil.getLong(host.calendarInput.getTo());
                // For a range calendar the upper bound moves back one minute, because the to time
                // must start at least a minute after the from time (see ToTimeClickListener). For
                // example, a bound of 18:00 allows a from time of at most 17:59.
                if (host.calendarInput.getType() == Message.Type.WidgetRangeCalendar) {
                    maxDateCalendar.setTimeInMillis(maxDateinmillis - 60000);
                } else {
                    maxDateCalendar.setTimeInMillis(maxDateinmillis);
                }
                int maxdate_hr = maxDateCalendar.get(Calendar.HOUR_OF_DAY);
                int maxdate_min = maxDateCalendar.get(Calendar.MINUTE);
                if (maxDateCalendar.get(Calendar.MONTH) == fromCalendar.get(Calendar.MONTH) && maxDateCalendar.get(Calendar.DAY_OF_MONTH) == fromCalendar.get(Calendar.DAY_OF_MONTH)) {
                    fromTimePicker.maxHour = maxdate_hr;
                    fromTimePicker.maxMinute = maxdate_min;
                }
            }
        }
        fromTimePicker.show();
    }
}
