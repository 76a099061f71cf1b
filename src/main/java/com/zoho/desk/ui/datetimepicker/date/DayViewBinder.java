/*
 * Binds one calendar day to a recycled day view. On the first bind it builds a DayViewHolder from
 * dateView and the CalendarView owned by the config's DayBinder; after that it tags, shows, labels
 * and colours the view. The owning CalendarView supplies the selected date, today, the colour
 * overrides and their defaults, and it is notified when the bound day matches the selected date.
 * dateView must be assigned before the first bind. viewContainer then stays for the binder's life,
 * while day changes with each bind.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import binders.DayBinder;

import com.google.android.gms.internal.mlkit_vision_barcode.q6_2;

import views.ViewContainer;

import java.util.Calendar;

/**
 * Binds a [CalendarDay] to its recyclable day view.
 */
public final class DayViewBinder {
    /**
     * Its viewFactory must be a DayBinder whose owner is a CalendarView, because bind casts both.
     */
    public final DayConfig config;

    /**
     * The day's container view.
     */
    public View dateView;

    /**
     * Created lazily on the first bind and reused for every later bind.
     */
    public DayViewHolder viewContainer;

    /**
     * The [CalendarDay] object currently bound to the container.
     */
    public CalendarDay day;

    /**
     * A null day only updates the tag (to 0) and leaves the view's visibility and content as they
     * were. Every non-null day makes the view visible and rewrites its text, text colour and
     * background.
     */
    public final void bind(CalendarDay calendarDay) {
        this.day = calendarDay;
        DayViewHolder holder = this.viewContainer;
        DayConfig dayConfig = this.config;
        if (holder == null) {
            DayViewFactory dayViewFactory = dayConfig.viewFactory;
            View view = this.dateView;
            if (view == null) {
                // Reached when dateView was never assigned; it throws the uninitialized-property
                // exception instead of building a holder around a null view.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dateView");
                throw null;
            }
            DayBinder creator = (DayBinder) dayViewFactory;
            creator.getClass();
            this.viewContainer = new DayViewHolder((CalendarView) creator.owner, view);
        }
        Calendar date = calendarDay != null ? calendarDay.getDate() : null;

        // Tag the container view with the hash of the bound date.
        int hashCode = date != null ? date.hashCode() : 0;
        ViewContainer container = this.viewContainer;
        if (container == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
            throw null;
        }
        // The stored tag is compared with the boxed hash and rewritten only when they differ, so a
        // view already tagged for the same date is left alone.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(((View) container.view).getTag(), hashCode)) {
            container = this.viewContainer;
            if (container == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                throw null;
            }
            ((View) container.view).setTag(Integer.valueOf(hashCode));
        }
        if (calendarDay != null) {
            container = this.viewContainer;
            if (container == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                throw null;
            }
            // 0 is View.VISIBLE, so a view hidden elsewhere becomes visible again once it holds a
            // day.
            if (((View) container.view).getVisibility() != 0) {
                container = this.viewContainer;
                if (container == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                    throw null;
                }
                ((View) container.view).setVisibility(0);
            }
            DayViewFactory dayViewFactory = dayConfig.viewFactory;
            DayViewHolder dayHolder = this.viewContainer;
            if (dayHolder == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewContainer");
                throw null;
            }
            DayBinder binder = (DayBinder) dayViewFactory;
            binder.getClass();
            dayHolder.day = calendarDay;
            CalendarView calendarView = (CalendarView) binder.owner;
            Calendar dayDate = calendarDay.getDate();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dayDate, "<this>");
            // Field 5 is Calendar.DAY_OF_MONTH; for the 7th of a month this passes 7 to
            // formatDayOfMonth.
            int dayOfMonth = dayDate.get(5);
            String text = calendarView.formatDayOfMonth(dayOfMonth);
            TextView dayText = dayHolder.dayText;
            dayText.setText(text);
            Calendar currentDate = calendarDay.getDate();
            Calendar selectedDate = ((CalendarView) binder.owner).selectedDate;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedDate, "selectedDate");
            // Only a this-month day that matches the selected date by q6_2.b is recorded as the
            // selected day and reported; days owned by other months never fire the notification.
            // This runs before any colouring.
            if (q6_2.b(currentDate, selectedDate) && calendarDay.getOwner() == DayOwner.THIS_MONTH) {
                CalendarView selectingView = (CalendarView) binder.owner;
                selectingView.selectedDay = calendarDay;
                CalendarView.notifyDaySelected(selectingView, calendarDay);
            }
            // This-month days fall into three colouring cases: the selected date, today, and any
            // other day. Days of other months go to the final else branch.
            if (calendarDay.getOwner() == DayOwner.THIS_MONTH) {
                Calendar selected = ((CalendarView) binder.owner).selectedDate;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selected, "selectedDate");
                GradientDrawable drawable;
                Integer colorOverride;
                int textColor;
                if (q6_2.b(selected, calendarDay.getDate())) {
                    drawable = new GradientDrawable();
                    // Shape 1 is GradientDrawable.OVAL, which gives a round marker behind the
                    // digit.
                    drawable.setShape(1);
                    CalendarView selectedOwner = (CalendarView) binder.owner;
                    Integer backgroundColor = selectedOwner.selectedBackgroundColor;
                    // A set override wins; otherwise the owner's default selected background
                    // colour is used.
                    drawable.setTint(backgroundColor != null ? backgroundColor.intValue() : selectedOwner.defaultSelectedBackgroundColor);
                    colorOverride = selectedOwner.selectedTextColor;
                    if (colorOverride == null) {
                        textColor = selectedOwner.defaultSelectedTextColor;
                    } else {
                        textColor = colorOverride;
                    }
                } else {
                    Calendar today = ((CalendarView) binder.owner).today;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(today, "today");
                    // An ordinary day sets its text colour, clears any marker left from an earlier
                    // binding of this recycled view, and returns early, skipping the shared
                    // setters at the end.
                    if (!q6_2.b(today, calendarDay.getDate())) {
                        CalendarView plainOwner = (CalendarView) binder.owner;
                        Integer dayTextColor = plainOwner.dayTextColor;
                        dayText.setTextColor(dayTextColor != null ? dayTextColor.intValue() : plainOwner.getDefaultDayTextColor());
                        dayText.setBackground(null);
                        return;
                    }
                    drawable = new GradientDrawable();
                    drawable.setShape(1);
                    CalendarView todayOwner = (CalendarView) binder.owner;
                    Number todayBackground = todayOwner.todayBackgroundColor;
                    // Without a today background override, the tint step is skipped for this oval.
                    if (todayBackground != null) {
                        drawable.setTint(todayBackground.intValue());
                    }
                    // Text colour falls back from todayTextColor to dayTextColor, then to the
                    // default. For example, with only dayTextColor set, today uses that colour.
                    colorOverride = todayOwner.todayTextColor;
                    if (colorOverride == null) {
                        colorOverride = todayOwner.dayTextColor;
                        if (colorOverride == null) {
                            textColor = todayOwner.getDefaultDayTextColor();
                        } else {
                            textColor = colorOverride;
                        }
                    } else {
                        textColor = colorOverride;
                    }
                }
                dayText.setTextColor(textColor);
                dayText.setBackground(drawable);
            } else {
                dayText.setBackground(null);
                // Colour 0 is fully transparent, so days of other months keep their slot in the
                // grid but show no visible text.
                dayText.setTextColor(0);
            }
        }
    }

    public DayViewBinder(DayConfig dayConfig) {
        this.config = dayConfig;
    }
}
