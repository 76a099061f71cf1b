/*
 * Records a month's adapter position and posts deferred work to the calendar view, which later
 * either applies that pending scroll or refreshes the month adapter. A pendingPosition of -1 means
 * no scroll is waiting.
 */
package com.zoho.desk.ui.datetimepicker.date;

import months.MonthValue;

/** Scrolls and refreshes a calendar's months once its view is ready (through {@link DeferredRunnable}). */
public final class MonthPager {
    public final CalendarView view;
    public int pendingPosition = -1;

    public MonthPager(CalendarView view) {
        this.view = view;
    }

    public void scrollToMonth(MonthValue month) {
        pendingPosition = view.monthAdapter.positionOf(month);
        view.post(new DeferredRunnable(this, 0));
    }

    public void update() {
        view.post(new DeferredRunnable(this, 1));
    }

    public static void applyPendingScroll(MonthPager pager) {
        // After one scroll the position is cleared, so a second posted runnable does nothing, and
        // any negative position is skipped.
        if (pager.pendingPosition >= 0) {
            pager.view.scrollToPosition(pager.pendingPosition);
            pager.pendingPosition = -1;
        }
    }

    public static void applyPendingUpdate(MonthPager pager) {
        if (pager.view.monthAdapter != null) {
            pager.view.monthAdapter.notifyDataSetChanged();
        }
    }
}
