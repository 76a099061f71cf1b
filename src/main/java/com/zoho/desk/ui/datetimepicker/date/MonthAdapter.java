/*
 * Builds and shows the pages of a month calendar. refreshMonths turns each month from startMonth
 * through endMonth into a list of weeks in config.items, which getItemCount, positionOf and
 * onBindViewHolder then read. weeksOf lays out leading cells, the month's own days and trailing
 * next-month days as the styles choose, then cuts them into 7-day rows. Each page is a header over
 * at least six rows of seven cells, and binding shows only as many rows as that month has.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennero.sellquick.R;

import months.MonthValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The months of a {@link MonthConfig}, each a header and rows of week days. */
public final class MonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {
    public final CalendarView calendarView;
    public final MonthConfig config;
    public final DayConfig dayConfig;
    public final int headerViewId = View.generateViewId();
    public final int footerViewId = View.generateViewId();

    public MonthAdapter(CalendarView calendarView, MonthConfig config, DayConfig dayConfig) {
        this.calendarView = calendarView;
        this.config = config;
        this.dayConfig = dayConfig;
    }

    /** Rebuilds the weeks of every month from start to end month. */
    public void refreshMonths() {
        config.items.clear();
        for (MonthValue month = config.startMonth; month.until(config.endMonth) >= 0; month = month.plus(1)) {
            config.items.add(weeksOf(month));
        }
        notifyDataSetChanged();
    }

    public int positionOf(MonthValue month) {
        // Clamps to a valid page: with 12 months, a month 15 after the start maps to 11 and one
        // before it to 0; with no months, min gives -1 and max lifts it to 0.
        return Math.max(0, Math.min(config.startMonth.until(month), config.items.size() - 1));
    }

    private List<List<CalendarDay>> weeksOf(MonthValue month) {
        Calendar day = Calendar.getInstance(config.locale);
        // clear resets every field, the time of day too, before the year, month and first day are
        // set.
        day.clear();
        day.set(month.year, month.month, 1);
        // Days between the week's first day and the 1st: with Sunday first (1) and a Wednesday 1st
        // (4), (4 - 1 + 7) % 7 = 3; with Monday first (2) and a Sunday 1st (1), it is 6.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        boolean inDates = config.inDateStyle == InDateStyle.ALL_MONTHS
                || (config.inDateStyle == InDateStyle.FIRST_MONTH && month.equals(config.startMonth));
        List<CalendarDay> cells = new ArrayList<>();
        day.add(Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < lead; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            // Without in-dates the slot holds null, which keeps the 1st in its weekday column.
            cells.add(inDates ? new CalendarDay((Calendar) day.clone(), DayOwner.PREVIOUS_MONTH) : null);
        }
        for (; day.get(Calendar.MONTH) == month.month; day.add(Calendar.DAY_OF_MONTH, 1)) {
            cells.add(new CalendarDay((Calendar) day.clone(), DayOwner.THIS_MONTH));
        }
        // NONE adds nothing, so the last week can be short. The other styles pad to whole weeks,
        // and END_OF_GRID pads to at least maxRowCount weeks: 3 leading cells plus 30 days is 33
        // cells, rounded up to 35, or to 42 with maxRowCount 6.
        int end = config.outDateStyle == OutDateStyle.NONE ? cells.size()
                : config.outDateStyle == OutDateStyle.END_OF_GRID ? Math.max(config.maxRowCount * 7, (cells.size() + 6) / 7 * 7)
                : (cells.size() + 6) / 7 * 7;
        for (; cells.size() < end; day.add(Calendar.DAY_OF_MONTH, 1)) {
            cells.add(new CalendarDay((Calendar) day.clone(), DayOwner.NEXT_MONTH));
        }
        List<List<CalendarDay>> weeks = new ArrayList<>();
        for (int i = 0; i < cells.size(); i += 7) {
            weeks.add(new ArrayList<>(cells.subList(i, Math.min(i + 7, cells.size()))));
        }
        return weeks;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(parent.getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(dayConfig.size.width * 7, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView header = new TextView(parent.getContext());
        header.setId(headerViewId);
        header.setGravity(Gravity.CENTER);
        month.addView(header);
        ArrayList<List<DayViewBinder>> rows = new ArrayList<>();
        // A month spans at most six weeks, since 6 leading cells plus 31 days is 37 cells.
        for (int r = 0; r < Math.max(6, config.maxRowCount); r++) {
            LinearLayout row = new LinearLayout(parent.getContext());
            List<DayViewBinder> binders = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                TextView cell = new TextView(parent.getContext());
                cell.setId(R.id.z_desk_sdk_dt_picker_day_view);
                cell.setGravity(Gravity.CENTER);
                row.addView(cell, dayConfig.size.width, dayConfig.size.height);
                DayViewBinder binder = new DayViewBinder(dayConfig);
                binder.dateView = cell;
                binders.add(binder);
            }
            month.addView(row);
            rows.add(binders);
        }
        MonthViewHolder holder = new MonthViewHolder(this, month, rows, null, null);
        holder.headerContainer = new MonthHeaderContainer(holder.headerView, header);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        List<List<CalendarDay>> weeks = (List<List<CalendarDay>>) config.items.get(position);
        // The first week's last cell is always a day of this month, as at most 6 cells lead the
        // 1st; earlier cells may be null or last month's days.
        Calendar first = weeks.get(0).get(weeks.get(0).size() - 1).getDate();
        holder.headerContainer.monthName.setText(new SimpleDateFormat("MMMM yyyy", config.locale).format(first.getTime()));
        for (int r = 0; r < holder.weekRows.size(); r++) {
            List<DayViewBinder> binders = (List<DayViewBinder>) holder.weekRows.get(r);
            ((View) binders.get(0).dateView.getParent()).setVisibility(r < weeks.size() ? View.VISIBLE : View.GONE);
            for (int d = 0; d < 7; d++) {
                CalendarDay day = r < weeks.size() && d < weeks.get(r).size() ? weeks.get(r).get(d) : null;
                binders.get(d).bind(day);
                // Invisible rather than gone, so an empty cell still holds its column.
                if (day == null) {
                    binders.get(d).dateView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return config.items.size();
    }
}
