/*
 * Turns a millisecond duration into short text made of counts with unit abbreviations, taking
 * whole units from the largest unit down. formatDuration walks timeUnitResources in order, looks
 * up each unit's length in secondsPerUnit, and takes whole units off a running total of seconds.
 * Caller-supplied resources can replace the default string ids. Text comes from the given Context
 * or, failing that, the application.
 */
package com.zoho.livechat.android.utils;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.P6;
import com.google.android.gms.internal.mlkit_vision_barcode.Z6_2;
import com.zoho.livechat.android.AppResources;
import com.zoho.livechat.android.provider.MobilistenInitCompanion;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class DurationFormatter {

    /**
     * Ordered from largest to smallest unit; the remainder cascade in formatDuration depends on
     * this order.
     */
    public static final List<TimeUnitResource> timeUnitResources = J7_2.n(
            new TimeUnitResource(DateTimeUnit.Year, AppResources.string.siq_time_unit_year_y),
            new TimeUnitResource(DateTimeUnit.Month, AppResources.string.siq_time_unit_month_m),
            new TimeUnitResource(DateTimeUnit.Week, AppResources.string.siq_time_unit_week_w),
            new TimeUnitResource(DateTimeUnit.Day, AppResources.string.siq_time_unit_day_d),
            new TimeUnitResource(DateTimeUnit.Hour, AppResources.string.siq_time_unit_hour_h),
            new TimeUnitResource(DateTimeUnit.Minute, AppResources.string.siq_time_unit_minute_m),
            new TimeUnitResource(DateTimeUnit.Second, AppResources.string.siq_time_unit_second_s)
    );

    /**
     * Every unit in timeUnitResources needs an entry here. Month is 30 days (2592000 / 86400) and
     * Year is 365 days.
     */
    public static final Map<DateTimeUnit, Long> secondsPerUnit = kotlin.collections.G_2.t(
            new Pair(DateTimeUnit.Year, 31536000L),
            new Pair(DateTimeUnit.Month, 2592000L),
            new Pair(DateTimeUnit.Week, 604800L),
            new Pair(DateTimeUnit.Day, 86400L),
            new Pair(DateTimeUnit.Hour, 3600L),
            new Pair(DateTimeUnit.Minute, 60L),
            new Pair(DateTimeUnit.Second, 1L)
    );

    /**
     * At most two units, durations under a minute collapse to the few-seconds text, and default
     * unit resources are used.
     */
    public static String formatDurationShort(Context context, long durationInMillis) {
        return formatDuration(context, durationInMillis, 2, false, null);
    }

    public static final String formatDuration(
            Context context,
            long durationInMillis,
            int maxUnits,
            boolean includeZeroSeconds,
            List<TimeUnitResource> unitToResourceMapping
    ) {
        // The fallback application context may still be null, so later steps guard each getString
        // call.
        if (context == null) {
            MobilistenInitCompanion companion = MobilistenInitProvider.Companion;
            context = MobilistenInitCompanion.getApplication();
        }

        // Long division truncates before abs, so 1999 ms gives 1 second and -90000 ms gives 90.
        long totalSeconds = (long) Math.floor(Math.abs(durationInMillis / 1000));
        String result = "";
        // With no context, sub-minute durations return an empty string.
        if (!includeZeroSeconds && totalSeconds < 60L) {
            String fewSecondsText = null;
            if (context != null) {
                fewSecondsText = context.getString(AppResources.string.duration_few_seconds);
            }
            return fewSecondsText != null ? fewSecondsText : result;
        }

        int significantUnits = 0;
        for (TimeUnitResource timeUnitResource : timeUnitResources) {
            Object unitSeconds = secondsPerUnit.get(timeUnitResource.getUnit());
            // Fails if a unit has no entry in secondsPerUnit.
            kotlin.jvm.internal.Intrinsics.checkNotNull(unitSeconds);
            long secondsPerUnitValue = ((Number) unitSeconds).longValue();
            int resourceId;
            if (P6.A((Collection) unitToResourceMapping)) {
                // Prefer a caller-supplied resource for this unit, if one is given
                TimeUnitResource mappedValue = null;
                if (unitToResourceMapping != null) {
                    for (TimeUnitResource it : unitToResourceMapping) {
                        if (it.getUnit() == timeUnitResource.getUnit()) {
                            mappedValue = it;
                            break;
                        }
                    }
                }
                if (mappedValue != null) {
                    resourceId = mappedValue.getResourceId();
                } else {
                    resourceId = timeUnitResource.getResourceId();
                }
            } else {
                resourceId = timeUnitResource.getResourceId();
            }

            // Tests the default resource id, so a caller mapping for seconds does not stop seconds
            // from being skipped.
            if (!includeZeroSeconds && timeUnitResource.getResourceId() == AppResources.string.siq_time_unit_second_s) {
                continue;
            }

            // For 90061 s, Day gives 1 and leaves 3661, then Hour gives 1 and leaves 61.
            long segment = Z6_2.o(Math.floor(totalSeconds / secondsPerUnitValue));
            totalSeconds %= secondsPerUnitValue;
            if (segment > 0L) {
                // Each segment is prefixed by a space, so the built text starts with one.
                StringBuilder builder = new StringBuilder().append(result).append(' ').append(segment);
                String unitAbv;
                if (context != null) {
                    unitAbv = context.getString(resourceId);
                } else {
                    unitAbv = null;
                }
                if (unitAbv == null) {
                    unitAbv = "";
                }
                result = builder.append(unitAbv).toString();
                // With maxUnits of 0 or less the count never matches, so only a zero unit or the
                // end of the list stops the loop.
                if (++significantUnits != maxUnits) {
                    continue;
                }
            } else if (result.length() <= 0) {
                continue;
            }
            // Stop once enough units are collected or a zero unit follows a non-empty result
            break;
        }

        return kotlin.text.r_2.Q0(result).toString();
    }
}
