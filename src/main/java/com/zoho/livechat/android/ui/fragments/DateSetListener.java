/*
 * Receives the day chosen in a range widget's date dialog and writes it back into the
 * RangeWidgetFragment held by the click listener that opened the dialog. Mode 0 updates the from
 * side and any other mode updates the to side. Each side keeps its stored time of day, replaces
 * the year, month and day, refreshes the field's text and then notifies the fragment.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final View.OnClickListener source;

    public DateSetListener(View.OnClickListener source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DateFormat f;
        // mode must match the type of source: 0 expects a FromDateClickListener and any other
        // value a ToDateClickListener, otherwise the cast fails.
        switch (mode) {
            case 0:
                Calendar c = Calendar.getInstance();
                FromDateClickListener listener = (FromDateClickListener) source;
                c.setTimeInMillis(listener.host.fromTimeMillis);
                // Only the date is replaced; hour, minute and seconds come from the stored
                // fromTimeMillis. DatePicker months are zero-based like Calendar's, so month
                // passes through unchanged.
                c.set(year, month, dayOfMonth);
                RangeWidgetFragment rangeFragment = listener.host;
                rangeFragment.fromTimeMillis = c.getTimeInMillis();
                rangeFragment.fromDate = new Date(rangeFragment.fromTimeMillis);
                f = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                rangeFragment.fromDateText.setText(f.format(rangeFragment.fromDate));
                // The from side notifies through onFromDateSet, while the to side uses
                // onRangeUpdated.
                rangeFragment.onFromDateSet();
                break;
            case 1:
            default:
                c = Calendar.getInstance();
                ToDateClickListener listener2 = (ToDateClickListener) source;
                c.setTimeInMillis(listener2.host.toTimeMillis);
                // Same date-only replacement on the to side, starting from toTimeMillis.
                c.set(year, month, dayOfMonth);
                RangeWidgetFragment rangeFragment2 = listener2.host;
                rangeFragment2.toTimeMillis = c.getTimeInMillis();
                rangeFragment2.toDate = new Date(rangeFragment2.toTimeMillis);
                f = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                rangeFragment2.toDateText.setText(f.format(rangeFragment2.toDate));
                rangeFragment2.onRangeUpdated();
                break;
        }
    }
}
