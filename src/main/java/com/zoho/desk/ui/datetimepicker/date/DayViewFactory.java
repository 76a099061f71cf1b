package com.zoho.desk.ui.datetimepicker.date;

/**
 * Creates and binds the day views of a [DayConfig].
 */
public interface DayViewFactory {
}
