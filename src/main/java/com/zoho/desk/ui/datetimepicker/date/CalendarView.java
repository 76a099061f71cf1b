/*
 * A horizontal RecyclerView whose pages snap one month at a time. setup must come before paging:
 * it builds the MonthConfig and MonthAdapter, fills the months, then scrolls the MonthPager to the
 * selected date's month. setSelectedDate stores the date and asks the pager to update.
 * notifyDaySelected passes a picked day's year, month and day to the listener.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binders.DayBinder;
import kotlinx.coroutines.i0_2;
import months.MonthValue;

import java.util.Calendar;
import java.util.Locale;

/** A paged month calendar: one month a page, a tap on a day of the month selects it. */
public class CalendarView extends RecyclerView {
    public Calendar today = Calendar.getInstance();
    /**
     * A clone, so changing the selected date never moves today.
     */
    public Calendar selectedDate = (Calendar) today.clone();
    public CalendarDay selectedDay;
    public Integer selectedBackgroundColor;
    public Integer selectedTextColor;
    public Integer dayTextColor;
    public Integer todayBackgroundColor;
    public Integer todayTextColor;
    public int defaultSelectedBackgroundColor = 0xFF1565C0;
    public int defaultSelectedTextColor = Color.WHITE;
    public OnDateSelectedListener onDateSelectedListener;
    public MonthAdapter monthAdapter;
    public final MonthPager pager = new MonthPager(this);
    public Locale locale = Locale.getDefault();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new MonthSnapHelper().attachToRecyclerView(this);
    }

    /** Shows the months from start to end and pages to the selected date's month. */
    public void setup(MonthValue start, MonthValue end, InDateStyle inDateStyle, OutDateStyle outDateStyle, int maxRowCount) {
        MonthConfig config = new MonthConfig(outDateStyle, inDateStyle, maxRowCount, start, end, true, locale, new i0_2(null));
        // Converts 40 dp to pixels for square cells; at density 2.75 that is 110, and at 1.5 it is
        // 60.
        int cell = Math.round(40 * getResources().getDisplayMetrics().density);
        monthAdapter = new MonthAdapter(this, config, new DayConfig(new Size2(cell, cell), null, new DayBinder(this)));
        setAdapter(monthAdapter);
        // Months are filled before the scroll, so the selected month's position exists in the
        // adapter.
        monthAdapter.refreshMonths();
        pager.scrollToMonth(MonthValue.of(selectedDate));
    }

    public void setSelectedDate(Calendar date) {
        selectedDate = date;
        pager.update();
    }

    public int getDefaultDayTextColor() {
        return 0xFF212121;
    }

    public String formatDayOfMonth(int dayOfMonth) {
        // Formats with the view's locale, so %d uses that locale's digits.
        return String.format(locale, "%d", dayOfMonth);
    }

    /** Tells the listener the picked date (month 0-11). */
    public static void notifyDaySelected(CalendarView view, CalendarDay day) {
        // With no listener set, a picked day is reported to no one.
        if (view.onDateSelectedListener != null) {
            Calendar date = day.getDate();
            view.onDateSelectedListener.onDateSet(view, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }
}
