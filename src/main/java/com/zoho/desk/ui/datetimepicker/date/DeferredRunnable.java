/*
 * Runs one of two pending MonthPager operations on the pager given at construction: action 0 runs
 * applyPendingScroll, and any other value runs applyPendingUpdate.
 */
package com.zoho.desk.ui.datetimepicker.date;

public final class DeferredRunnable implements Runnable {
    public final int action;
    public final MonthPager pager;

    public DeferredRunnable(MonthPager monthPager, int action) {
        this.action = action;
        this.pager = monthPager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                MonthPager.applyPendingScroll(this.pager);
                return;
            default:
                MonthPager.applyPendingUpdate(this.pager);
                return;
        }
    }
}
