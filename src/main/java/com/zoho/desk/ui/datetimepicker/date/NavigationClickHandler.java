/*
 * Forwards a navigation click to the MonthAdapter it was built with, which refreshes its months;
 * the adapter is null-checked on every click before the refresh.
 */
package com.zoho.desk.ui.datetimepicker.date;

public final class NavigationClickHandler {
    public final MonthAdapter adapter;

    public NavigationClickHandler(MonthAdapter monthAdapter) {
        this.adapter = monthAdapter;
    }

    public final void onClick() {
        MonthAdapter monthAdapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monthAdapter, "this$0");
        monthAdapter.refreshMonths();
    }
}
