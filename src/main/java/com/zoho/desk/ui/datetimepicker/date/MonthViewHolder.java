/*
 * Holds one month's view together with its week rows, the header and footer listeners, and the
 * header and footer views found by ids the MonthAdapter supplies. headerContainer and
 * footerContainer are not set by the constructor and start null.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.N0_2;

import java.util.ArrayList;
import java.util.List;

public final class MonthViewHolder extends N0_2 {

    public MonthHeaderContainer headerContainer;
    public MonthHeaderContainer footerContainer;
    public final List weekRows;
    public final HolderListener headerListener;
    public final HolderListener footerListener;
    public final View headerView;
    public final View footerView;

    public MonthViewHolder(MonthAdapter monthAdapter, ViewGroup view, ArrayList arrayList, HolderListener headerListener, HolderListener footerListener) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monthAdapter, "adapter");
        this.weekRows = arrayList;
        this.headerListener = headerListener;
        this.footerListener = footerListener;
        // findViewById returns null when the layout has no view with the adapter's header or
        // footer id, so either view may be absent.
        this.headerView = view.findViewById(monthAdapter.headerViewId);
        this.footerView = view.findViewById(monthAdapter.footerViewId);
    }
}
