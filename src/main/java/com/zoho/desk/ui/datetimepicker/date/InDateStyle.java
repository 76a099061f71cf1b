package com.zoho.desk.ui.datetimepicker.date;

/** Which months show the previous month's days that fill their first week. */
public enum InDateStyle {
    ALL_MONTHS, FIRST_MONTH, NONE
}
