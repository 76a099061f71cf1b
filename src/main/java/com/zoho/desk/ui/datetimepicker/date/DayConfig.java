/*
 * Immutable value holding the size, the day view callback and the factory used to create and bind
 * day views; equality, hashing and text all cover these three fields.
 */
package com.zoho.desk.ui.datetimepicker.date;

import results.ResultCallback;

/**
 * Configuration of the day views: their size, day view and view binder.
 */
public final class DayConfig {

    public final Size2 size;

    public final ResultCallback dayView;

    public final DayViewFactory viewFactory;

    public DayConfig(Size2 size, ResultCallback dayView, DayViewFactory viewFactory) {
        // Only size is checked; dayView may be null, and viewFactory is stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(size, "size");
        this.size = size;
        this.dayView = dayView;
        this.viewFactory = viewFactory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DayConfig)) return false;

        DayConfig dayConfig = (DayConfig) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.size, dayConfig.size)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dayView, dayConfig.dayView)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.viewFactory, dayConfig.viewFactory)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold: (size hash * 31 + dayView hash, or 0 when dayView is
        // null) * 31 + factory hash.
        int hashCode = (this.size.hashCode()) * 31;
        ResultCallback dayView = this.dayView;
        int hashCode2 = (hashCode + (dayView == null ? 0 : dayView.hashCode())) * 31;
        return this.viewFactory.hashCode() + hashCode2;
    }

    @Override
    public String toString() {
        return "DayConfig(size=" + this.size + ", dayView=" + this.dayView + ", viewBinder=" + this.viewFactory + ")";
    }

}
