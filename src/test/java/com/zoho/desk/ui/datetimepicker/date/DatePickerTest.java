/*
 * Shows a CalendarView spanning January to June 2026 in a Robolectric activity at 800 by 600, with
 * today and the selected date fixed and every date the listener reports collected in picked. The
 * tests read the view's month adapter config, view holders and day binders to check the header,
 * selection by tap, cell colours, grid shapes under the in and out date styles, rebuilding on
 * navigation, and the snap distance. idle() must follow every change so that posted work runs and
 * the holders are laid out before they are read.
 */
package com.zoho.desk.ui.datetimepicker.date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import months.MonthValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    private CalendarView calendar;
    private final List<int[]> picked = new ArrayList<>();

    private static Calendar date(int year, int month, int day) {
        // clear() zeroes the time fields, so a date holds only year, month and day. Months are the
        // 0-based Calendar constants.
        Calendar c = Calendar.getInstance(Locale.US);
        c.clear();
        c.set(year, month, day);
        return c;
    }

    @Before
    public void setUp() {
        // US locale gives Sunday-first weeks, which the grid row counts below assume, and the
        // "March 2026" header.
        Locale.setDefault(Locale.US);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new CalendarView(activity);
        // Today (March 3) and the selection (March 10) are fixed, so results do not depend on the
        // clock.
        calendar.today = date(2026, Calendar.MARCH, 3);
        calendar.selectedDate = date(2026, Calendar.MARCH, 10);
        calendar.onDateSelectedListener = (view, y, m, d) -> picked.add(new int[]{y, m, d});
        activity.setContentView(calendar, new ViewGroup.LayoutParams(800, 600));
        calendar.setup(new MonthValue(2026, Calendar.JANUARY), new MonthValue(2026, Calendar.JUNE), InDateStyle.ALL_MONTHS, OutDateStyle.END_OF_ROW, 6);
        idle();
    }

    private void idle() {
        // Runs posted adapter work, then forces a measure and layout at the same size so the
        // RecyclerView creates and binds the month holders.
        shadowOf(Looper.getMainLooper()).idle();
        calendar.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 800, 600);
    }

    /** The cell showing day d of the shown month (THIS_MONTH), or of a neighbour month. */
    private TextView cell(MonthViewHolder month, int dayOfMonth, DayOwner owner) {
        // Each row is a list of DayViewBinder. Slots with no day are skipped, and an
        // AssertionError is thrown if nothing matches.
        for (Object row : month.weekRows) {
            for (Object o : (List<?>) row) {
                DayViewBinder b = (DayViewBinder) o;
                if (b.day != null && b.day.getOwner() == owner && b.day.getDate().get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                    return (TextView) b.dateView;
                }
            }
        }
        throw new AssertionError("no cell " + dayOfMonth);
    }

    private MonthViewHolder shown() {
        // Adapter position 2 is March (January is 0). The holder exists only while March is laid
        // out.
        return (MonthViewHolder) calendar.findViewHolderForAdapterPosition(2);
    }

    @Test
    public void opensOnSelectedMonthAndTapSelectsDay() {
        MonthViewHolder march = shown();
        assertEquals("March 2026", march.headerContainer.monthName.getText().toString());
        // The listener fires once during setup with the preselected March 10.
        assertArrayEquals(new int[]{2026, Calendar.MARCH, 10}, picked.get(0));
        assertEquals(10, calendar.selectedDay.getDate().get(Calendar.DAY_OF_MONTH));

        picked.clear();
        cell(march, 20, DayOwner.THIS_MONTH).performClick();
        idle();
        assertArrayEquals(new int[]{2026, Calendar.MARCH, 20}, picked.get(picked.size() - 1));
        assertEquals(Color.WHITE, cell(shown(), 20, DayOwner.THIS_MONTH).getCurrentTextColor());
        // The old selection, day 10, loses its background once day 20 is picked.
        assertNull(cell(shown(), 10, DayOwner.THIS_MONTH).getBackground());

        // a day of a neighbouring month shown in March's grid cannot be picked
        picked.clear();
        // Day 1 owned by the next month is April 1, shown at the end of March's last row. Tapping
        // it adds no date outside March.
        cell(shown(), 1, DayOwner.NEXT_MONTH).performClick();
        idle();
        for (int[] p : picked) {
            assertEquals(Calendar.MARCH, p[1]);
        }
    }

    @Test
    public void cellColoursFollowSelectedTodayAndOutOfMonth() {
        calendar.todayTextColor = 0xFF00AA00;
        calendar.selectedBackgroundColor = 0xFFAA0000;
        // The colours change after setup, so the adapter must rebind for the cells to use them.
        calendar.monthAdapter.notifyDataSetChanged();
        idle();
        MonthViewHolder march = shown();
        assertEquals("20", cell(march, 20, DayOwner.THIS_MONTH).getText().toString());
        // Today takes todayTextColor and a background. The selected day is white, and other days
        // of the month use the default colour.
        assertEquals(0xFF00AA00, cell(march, 3, DayOwner.THIS_MONTH).getCurrentTextColor());
        assertTrue(cell(march, 3, DayOwner.THIS_MONTH).getBackground() != null);
        assertEquals(Color.WHITE, cell(march, 10, DayOwner.THIS_MONTH).getCurrentTextColor());
        assertEquals(calendar.getDefaultDayTextColor(), cell(march, 11, DayOwner.THIS_MONTH).getCurrentTextColor());
        // Days from a neighbouring month get text colour 0, which is fully transparent.
        assertEquals(0, cell(march, 1, DayOwner.NEXT_MONTH).getCurrentTextColor());
    }

    @Test
    public void monthGridsFollowInAndOutDateStyles() {
        // March 2026 starts on a Sunday (US weeks): 5 rows, out dates to the end of the row
        assertEquals(6, calendar.monthAdapter.config.items.size());
        // Each month item is a list of week rows. March has 31 days starting on a Sunday: rows of
        // 7, 7, 7, 7 and 3, so 5 rows.
        List<?> march = (List<?>) calendar.monthAdapter.config.items.get(2);
        assertEquals(5, march.size());
        // February 2026 starts on a Sunday and ends on a Saturday: exactly 4 rows
        assertEquals(4, ((List<?>) calendar.monthAdapter.config.items.get(1)).size());
        // April starts on a Wednesday: three in dates from March
        CalendarDay firstOfApril = (CalendarDay) ((List<?>) ((List<?>) calendar.monthAdapter.config.items.get(3)).get(0)).get(0);
        assertEquals(DayOwner.PREVIOUS_MONTH, firstOfApril.getOwner());
        assertEquals(29, firstOfApril.getDate().get(Calendar.DAY_OF_MONTH));

        calendar.setup(new MonthValue(2026, Calendar.MARCH), new MonthValue(2026, Calendar.APRIL), InDateStyle.FIRST_MONTH, OutDateStyle.END_OF_GRID, 6);
        idle();
        List<?> april = (List<?>) calendar.monthAdapter.config.items.get(1);
        // END_OF_GRID pads April to 6 rows. FIRST_MONTH gives only March in-dates, so April's
        // leading slots are null.
        assertEquals(6, april.size());
        assertNull(((List<?>) april.get(0)).get(0));

        // navigation rebuilds the months from the config
        calendar.monthAdapter.config.items.clear();
        // Even with the items cleared, a navigation click rebuilds the months from the March to
        // April config: 2 items.
        new NavigationClickHandler(calendar.monthAdapter).onClick();
        assertEquals(2, calendar.monthAdapter.config.items.size());
    }

    @Test
    public void snapHelperSnapsMonthStartToPaddingEdge() {
        // Scrolling by 37 pixels leaves the first month off its snap position.
        calendar.scrollBy(37, 0);
        idle();
        View child = calendar.getLayoutManager().getChildAt(0);
        int[] distance = new MonthSnapHelper().calculateDistanceToFinalSnap(calendar.getLayoutManager(), child);
        // The snap distance is the child's left edge minus the left padding, and 0 vertically.
        assertEquals(child.getLeft() - calendar.getPaddingLeft(), distance[0]);
        assertEquals(0, distance[1]);
    }
}
