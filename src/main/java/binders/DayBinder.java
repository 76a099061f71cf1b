package binders;

import com.zoho.desk.ui.datetimepicker.date.DayViewFactory;

/** The day view factory of a calendar: its owner is the CalendarView whose days it binds. */
public class DayBinder implements DayViewFactory {
    public final Object owner;

    public DayBinder(Object owner) {
        this.owner = owner;
    }
}
