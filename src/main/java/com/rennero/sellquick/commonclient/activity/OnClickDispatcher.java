/*
 * One click listener class serves several tasks, picked by the kind number given when it is made;
 * only kind 22 does anything, and any other kind ignores the click.
 */
package com.rennero.sellquick.commonclient.activity;

import android.view.View;

import com.zoho.desk.ui.datetimepicker.date.CalendarDay;
import com.zoho.desk.ui.datetimepicker.date.DayOwner;
import com.zoho.desk.ui.datetimepicker.date.DayViewHolder;

/** A click listener whose work is chosen by {@code kind}: 22 selects a calendar day cell's date. */
public final class OnClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OnClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 22) {
            DayViewHolder holder = (DayViewHolder) target;
            CalendarDay day = holder.getDay();
            // Cells whose day is not owned by the shown month do nothing when clicked.
            if (day.getOwner() == DayOwner.THIS_MONTH) {
                holder.calendarView.setSelectedDate(day.getDate());
            }
        }
    }
}
