/*
 * Value object describing how a range of months is laid out: in-date and out-date styles, a row
 * cap, the first and last month, whether boundaries apply, the locale and a job object. equals,
 * hashCode and toString cover these eight fields. items is a mutable list that starts empty and is
 * left out of all three, so two configs holding different items still compare equal.
 */
package com.zoho.desk.ui.datetimepicker.date;

import java.util.ArrayList;
import java.util.Locale;

import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.i0_2;

import months.MonthValue;

public final class MonthConfig {

    /**
     * Style applied to out dates.
     */
    public final OutDateStyle outDateStyle;

    /**
     * Style applied to in dates.
     */
    public final InDateStyle inDateStyle;

    /**
     * The maximum number of rows shown for a single month.
     */
    public final int maxRowCount;

    /**
     * The first month of the range.
     */
    public final MonthValue startMonth;

    /**
     * The last month of the range.
     */
    public final MonthValue endMonth;

    /**
     * Flag stored with the range; it takes part in equality and adds 1 or 0 to the hash.
     */
    public final boolean hasBoundaries;

    public final Locale locale;
    public final h0_2 job;
    public final ArrayList items;

    public MonthConfig(OutDateStyle outDateStyle, InDateStyle inDateStyle, int maxRowCount, MonthValue startMonth, MonthValue endMonth, boolean hasBoundaries, Locale locale, i0_2 parentJob) {
        // Only the two styles and the locale are checked here; startMonth, endMonth and parentJob
        // are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outDateStyle, "outDateStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inDateStyle, "inDateStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        this.outDateStyle = outDateStyle;
        this.inDateStyle = inDateStyle;
        this.maxRowCount = maxRowCount;
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.hasBoundaries = hasBoundaries;
        this.locale = locale;
        this.job = parentJob;
        // Each config gets its own list, so items added to one are not seen by another config that
        // compares equal to it.
        this.items = new ArrayList();
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, each step adding a field hash and multiplying by
        // 31. maxRowCount is combined through a_2.c with the running hash, and hasBoundaries adds
        // 1 when true and 0 when false before the next multiplication.
        int hashCode = (this.outDateStyle.hashCode()) * 31;
        int inDateHash = (this.inDateStyle.hashCode() + hashCode) * 31;
        int rowCountHash = androidx.compose.animation.a_2.c(this.maxRowCount, inDateHash, 31);
        int startHash = (this.startMonth.hashCode() + rowCountHash) * 31;
        int endHash = (this.endMonth.hashCode() + startHash) * 31;
        int boundaries = this.hasBoundaries ? 1 : 0;
        int boundariesHash = (endHash + boundaries) * 31;
        int localeHash = (this.locale.hashCode() + boundariesHash) * 31;
        return this.job.hashCode() + localeHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonthConfig)) return false;

        MonthConfig monthConfig = (MonthConfig) other;

        // The styles are compared by reference, so equal configs must share the same style
        // instances. The months, locale and job use null-tolerant equality.
        if (this.outDateStyle != monthConfig.outDateStyle) return false;
        if (this.inDateStyle != monthConfig.inDateStyle) return false;
        if (this.maxRowCount != monthConfig.maxRowCount) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.startMonth, monthConfig.startMonth)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.endMonth, monthConfig.endMonth)) return false;
        if (this.hasBoundaries != monthConfig.hasBoundaries) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.locale, monthConfig.locale)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.job, monthConfig.job)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "MonthConfig(outDateStyle=" + this.outDateStyle + ", inDateStyle=" + this.inDateStyle + ", maxRowCount=" + this.maxRowCount + ", startMonth=" + this.startMonth + ", endMonth=" + this.endMonth + ", hasBoundaries=" + this.hasBoundaries + ", locale=" + this.locale + ", job=" + this.job + ")";
    }
}
