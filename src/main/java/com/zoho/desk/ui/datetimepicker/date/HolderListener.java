package com.zoho.desk.ui.datetimepicker.date;

/**
 * Listener type held by a [MonthViewHolder].
 */
public interface HolderListener {
}
