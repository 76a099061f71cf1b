/*
 * Pairs a month header's parent view with the text view that shows the month name; the parent view
 * is also handed to the base ViewContainer. Equality and hashing depend only on these two views.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.view.View;
import android.widget.TextView;

import views.ViewContainer;

/**
 * Holds a month header's parent view and the [TextView] showing the month name.
 */
public final class MonthHeaderContainer extends ViewContainer {

    public final View parentView;
    public final TextView monthName;

    public MonthHeaderContainer(View view, TextView textView) {
        super(view);
        this.parentView = view;
        this.monthName = textView;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonthHeaderContainer)) return false;
        MonthHeaderContainer monthHeaderContainer = (MonthHeaderContainer) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parentView, monthHeaderContainer.parentView)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.monthName, monthHeaderContainer.monthName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a parent hash of 2 and a name hash of 5 give 2 * 31 + 5 = 67.
        return this.monthName.hashCode() + (this.parentView.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "MonthHeaderContainer(parentView=" + this.parentView + ", monthName=" + this.monthName + ")";
    }
}
