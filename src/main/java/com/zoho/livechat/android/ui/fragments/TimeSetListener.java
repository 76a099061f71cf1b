/*
 * Applies the hour and minute chosen in a range widget's time dialog to the RangeWidgetFragment
 * held by the listener that opened the dialog. Mode 0 updates the from side and notifies the
 * fragment with onRangeUpdated. Any other mode updates the to side and its text without notifying.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import formatting.TimeFormatUtil;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final View.OnClickListener source;

    public TimeSetListener(View.OnClickListener source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void onTimeSet(TimePicker timePickerView, int hour, int min) {
        // mode must match source: 0 expects a FromTimeClickListener and anything else a
        // ToTimeClickListener, or the cast fails.
        switch (mode) {
            case 0:
                Calendar c = Calendar.getInstance();
                FromTimeClickListener listener = (FromTimeClickListener) source;
                // The date, seconds and milliseconds come from the stored Date, and only the
                // minute and hour are replaced.
                c.setTime(listener.host.fromDate);
                c.set(Calendar.MINUTE, min);
                c.set(Calendar.HOUR_OF_DAY, hour);
                RangeWidgetFragment rangeFragment = listener.host;
                rangeFragment.fromTimeMillis = c.getTimeInMillis();
                rangeFragment.fromDate = new Date(rangeFragment.fromTimeMillis);
                rangeFragment.fromTimeText.setText(TimeFormatUtil.formatTime(rangeFragment.fromTimeMillis));
                rangeFragment.onRangeUpdated();
                break;
            case 1:
            default:
                c = Calendar.getInstance();
                ToTimeClickListener toListener = (ToTimeClickListener) source;
                // The to side starts from toDate, so a date picked earlier through DateSetListener
                // is kept.
                c.setTime(toListener.host.toDate);
                c.set(Calendar.MINUTE, min);
                c.set(Calendar.HOUR_OF_DAY, hour);
                RangeWidgetFragment toFragment = toListener.host;
                toFragment.toTimeMillis = c.getTimeInMillis();
                toFragment.toDate = new Date(toFragment.toTimeMillis);
                toFragment.toTimeText.setText(TimeFormatUtil.formatTime(toFragment.toTimeMillis));
                break;
        }
    }
}
