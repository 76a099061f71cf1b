/*
 * Holder for one day cell: it keeps the owning CalendarView, looks up the day text view once, and
 * attaches a click listener built with this holder. day is assigned by the binder on each bind.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.view.View;
import android.widget.TextView;

import com.rennero.sellquick.commonclient.activity.OnClickDispatcher;
import com.zoho.desk.ui.datetimepicker.R_2;

import views.ViewContainer;

public final class DayViewHolder extends ViewContainer {

    public final TextView dayText;
    public CalendarDay day;
    public final CalendarView calendarView;

    /**
     * Throws the uninitialized-property exception when read before any bind has set day.
     */
    public final CalendarDay getDay() {
        CalendarDay calendarDay = this.day;
        if (calendarDay != null) {
            return calendarDay;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("day");
        throw null;
    }

    public DayViewHolder(CalendarView calendarView, View view) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendarView, "this$0");
        this.calendarView = calendarView;
        // Looked up once here, so each bind can set text and colours without searching the view
        // again; a layout without this id leaves dayText null.
        this.dayText = (TextView) view.findViewById(R_2.id_2.z_desk_sdk_dt_picker_day_view);
        view.setOnClickListener(new OnClickDispatcher(this, 22));
    }
}
