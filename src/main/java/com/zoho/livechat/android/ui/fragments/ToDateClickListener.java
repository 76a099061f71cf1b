/*
 * Opens a date dialog for the range widget's to date, starting at host.toDate. Its lower limit
 * follows the from date, and an optional upper bound comes from calendarInput. The chosen day
 * returns through DateSetListener in mode 1.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Calendar;

public final class ToDateClickListener implements View.OnClickListener {
    public final RangeWidgetFragment host;

    public ToDateClickListener(RangeWidgetFragment rangeWidgetFragment) {
        host = rangeWidgetFragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(host.toDate);
        int year = toCalendar.get(Calendar.YEAR);
        int month = toCalendar.get(Calendar.MONTH);
        int day = toCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog toDatePicker = new DatePickerDialog(host.getContext(), new DateSetListener(this, 1), year, month, day);
        // With time selection, the to date may fall on the from date's day, since the times can
        // still differ. Without it, the earliest to date is the next day: a from date of 10 March
        // gives 11 March.
        if (Boolean.TRUE.equals(host.calendarInput.isTime())) {
            toDatePicker.getDatePicker().setMinDate(host.fromDate.getTime());
        } else {
            Calendar minDateCalendar = Calendar.getInstance();
            minDateCalendar.setTime(host.fromDate);
            minDateCalendar.add(Calendar.DAY_OF_MONTH, 1);
            toDatePicker.getDatePicker().setMinDate(minDateCalendar.getTimeInMillis());
        }
        if (host.calendarInput.getTo() != null) {
            Calendar toMaxDateCalendar = Calendar.getInstance();
            String maxDateString = host.calendarInput.getTo();
            long maxDate;
            // "+N" or "-N" offsets count days from now at the current time of day; any other value
            // is read as epoch milliseconds. Unlike the from side, there is no one-day reduction
            // here.
            if (maxDateString.startsWith("+") || maxDateString.startsWith("-")) {
                int maxDateIncrementValue = LiveChatUtil.getInteger(maxDateString);
                toMaxDateCalendar.add(Calendar.DAY_OF_MONTH, maxDateIncrementValue);
                maxDate = toMaxDateCalendar.getTimeInMillis();
            } else {
                maxDate = LiveChatUtil.getLong(maxDateString);
            }
            toDatePicker.getDatePicker().setMaxDate(maxDate);
        }
        toDatePicker.show();
    }
}
