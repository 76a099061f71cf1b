/*
 * Opens a date dialog for the range widget's from date, starting at host.fromDate and bounded by
 * the widget's calendarInput. A bound written as "+N" or "-N" is an offset of N days from now; any
 * other bound is read as epoch milliseconds. The chosen day flows back through DateSetListener in
 * mode 0.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Calendar;

public final class FromDateClickListener implements View.OnClickListener {
    public final RangeWidgetFragment host;

    public FromDateClickListener(RangeWidgetFragment rangeWidgetFragment) {
        host = rangeWidgetFragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(host.fromDate);
        int year = fromCalendar.get(Calendar.YEAR);
        int month = fromCalendar.get(Calendar.MONTH);
        int day = fromCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog fromdatePicker = new DatePickerDialog(host.fromDateView.getContext(), 0, new DateSetListener(this, 0), year, month, day);
        if (host.calendarInput.getFrom() != null) {
            Calendar minDateCalendar = Calendar.getInstance();
            String minDateString = host.calendarInput.getFrom();
            long minDate;
            // Relative offsets keep the current time of day. For example, "-3" on 10 May gives 7
            // May at the current clock time.
            if (minDateString.startsWith("+") || minDateString.startsWith("-")) {
                int minDateIncrementValue = LiveChatUtil.getInteger(minDateString);
                minDateCalendar.add(Calendar.DAY_OF_MONTH, minDateIncrementValue);
                minDate = minDateCalendar.getTimeInMillis();
            } else {
                minDate = LiveChatUtil.getLong(minDateString);
            }
            fromdatePicker.getDatePicker().setMinDate(minDate);
        }
        if (host.calendarInput.getTo() != null) {
            Calendar maxDateCalendar = Calendar.getInstance();
            String maxDateString = host.calendarInput.getTo();
            if (maxDateString.startsWith("+") || maxDateString.startsWith("-")) {
                int maxDateIncrementValue = LiveChatUtil.getInteger(maxDateString);
                maxDateCalendar.add(Calendar.DAY_OF_MONTH, maxDateIncrementValue);
            } else {
                maxDateCalendar.setTimeInMillis(LiveChatUtil.getLong(maxDateString));
            }
            // For a range calendar without time, the latest from date stops one day before the
            // upper bound. This leaves room for the to date, whose minimum in ToDateClickListener
            // is the day after the from date. For example, "+7" from the 10th gives the 17th, and
            // the 16th after this step.
            if (Boolean.FALSE.equals(host.calendarInput.isTime()) && host.calendarInput.getType() == Message.Type.WidgetRangeCalendar) {
                maxDateCalendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            long maxDate = maxDateCalendar.getTimeInMillis();
            fromdatePicker.getDatePicker().setMaxDate(maxDate);
        }
        fromdatePicker.show();
    }
}
