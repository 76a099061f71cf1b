/*
 * Clamps the chosen time to a window by comparing minutes since midnight. The four bounds are
 * public fields set after construction. Whether the picker shows 24 hours follows the device
 * setting.
 */
package com.zoho.livechat.android.ui.customviews;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TimePicker;

/**
 * A time picker whose choice is kept between minHour:minMinute and maxHour:maxMinute; a bound
 * left at -1 is open.
 */
public class ChatTimePickerDialog extends TimePickerDialog {
    public int minHour = -1;
    public int minMinute = -1;
    public int maxHour = -1;
    public int maxMinute = -1;

    public ChatTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute) {
        super(context, listener, hourOfDay, minute, DateFormat.is24HourFormat(context));
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Minutes since midnight: 9:30 is 570. A negative bound minute counts as 0, so minHour 9
        // with minMinute -1 makes 9:00 (540) the earliest time.
        int picked = hourOfDay * 60 + minute;
        if (minHour >= 0 && picked < minHour * 60 + Math.max(minMinute, 0)) {
            // A time before the lower bound snaps to it. The upper bound is checked only when the
            // lower one is not crossed.
            updateTime(minHour, Math.max(minMinute, 0));
        } else if (maxHour >= 0 && picked > maxHour * 60 + Math.max(maxMinute, 0)) {
            updateTime(maxHour, Math.max(maxMinute, 0));
        } else {
            super.onTimeChanged(view, hourOfDay, minute);
        }
    }
}
