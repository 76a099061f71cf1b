package com.zoho.desk.ui.datetimepicker.date;

import java.util.Calendar;

/** One day cell: its date and the month it belongs to. */
public final class CalendarDay {
    private final Calendar date;
    private final DayOwner owner;

    public CalendarDay(Calendar date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public Calendar getDate() {
        return date;
    }

    public DayOwner getOwner() {
        return owner;
    }
}
