package com.zoho.desk.ui.datetimepicker.date;

/** How the next month's days fill a month: to the end of its last row, to the end of the grid, or not at all. */
public enum OutDateStyle {
    END_OF_ROW, END_OF_GRID, NONE
}
