package com.zoho.desk.ui.datetimepicker.date;

/** The month a shown day belongs to, seen from the month that shows it. */
public enum DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
