/*
 * Opens a time dialog for the range widget's to time, starting at the hour and minute of
 * host.toTimeMillis. Limits are set only when the to value falls on the same month and day as one
 * minute after the from time. In that case the minimum is the from time plus a minute, and an
 * absolute upper bound from calendarInput may cap it. The picked time returns through
 * TimeSetListener in mode 1.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import com.zoho.livechat.android.ui.customviews.ChatTimePickerDialog;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Calendar;

public final class ToTimeClickListener implements View.OnClickListener {
    public final RangeWidgetFragment host;

    public ToTimeClickListener(RangeWidgetFragment rangeWidgetFragment) {
        host = rangeWidgetFragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(host.toTimeMillis);
        int hour = toCalendar.get(Calendar.HOUR_OF_DAY);
        int min = toCalendar.get(Calendar.MINUTE);
        int todate_mints = toCalendar.get(Calendar.MONTH);
        int todate_days = toCalendar.get(Calendar.DAY_OF_MONTH);
        ChatTimePickerDialog toTimePickerDialog = new ChatTimePickerDialog(host.getContext(), new TimeSetListener(this, 1), hour, min);
        Calendar minDateCalendar = Calendar.getInstance();
        // The 60000 ms offset keeps the to time strictly later: a from time of 09:30 gives a
        // minimum of 09:31. A from time of 23:59 rolls the minimum into the next day, so the
        // same-day check below then fails.
        minDateCalendar.setTimeInMillis(host.fromTimeMillis + 60000);
        int fromDate_mints = minDateCalendar.get(Calendar.MONTH);
        int fromDate_days = minDateCalendar.get(Calendar.DAY_OF_MONTH);
        // When the two values fall on different days, neither the minimum nor the maximum is set,
        // and any time can be picked.
        if (fromDate_mints == todate_mints && fromDate_days == todate_days) {
            int fromdateHr = minDateCalendar.get(Calendar.HOUR_OF_DAY);
            int fromDate_min = minDateCalendar.get(Calendar.MINUTE);
            toTimePickerDialog.minHour = fromdateHr;
            toTimePickerDialog.minMinute = fromDate_min;
            if (host.calendarInput.getTo() != null) {
                // Relative day offsets carry no time of day, so only an absolute bound can cap the
                // hour and minute.
                if (host.calendarInput.getTo().startsWith("+") || host.calendarInput.getTo().startsWith("-")) {
                } else {
                    Calendar maxDateCalendar = Calendar.getInstance();
                    maxDateCalendar.setTimeInMillis(LiveChatUtil.getLong(host.calendarInput.getTo()));
                    int todate_hr = maxDateCalendar.get(Calendar.HOUR_OF_DAY);
                    int todate_min = maxDateCalendar.get(Calendar.MINUTE);
                    // The cap applies only when the bound falls on the to value's month and day.
                    if (maxDateCalendar.get(Calendar.MONTH) == todate_mints && maxDateCalendar.get(Calendar.DAY_OF_MONTH) == todate_days) {
                        toTimePickerDialog.maxHour = todate_hr;
                        toTimePickerDialog.maxMinute = todate_min;
                    }
                }
            }
        }
        toTimePickerDialog.show();
    }
}
