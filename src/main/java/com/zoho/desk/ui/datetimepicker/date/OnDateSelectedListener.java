package com.zoho.desk.ui.datetimepicker.date;

/**
 * A callback interface that is invoked when a date is selected on a [CalendarView].
 */
public interface OnDateSelectedListener {

    /**
     * Called with the picked date split into year, month and day-of-month parts.
     */
    void onDateSet(CalendarView view, int year, int month, int dayOfMonth);
}
