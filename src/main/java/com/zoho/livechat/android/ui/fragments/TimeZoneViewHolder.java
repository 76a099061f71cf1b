/*
 * Holds one list row's time zone title and offset TextViews. Both are looked up once when the row
 * is created and set in the primary typeface, and the holder keeps the TimeSlotHolder given as
 * adapter.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import preferences.AppPreferences2;

public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {
    public final TimeSlotHolder adapter;
    public final TextView titleView;
    public final TextView offsetView;

    public TimeZoneViewHolder(TimeSlotHolder adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The row layout must contain siq_tz_title and siq_tz_offset. A missing id makes
        // findViewById return null, and setTypeface then throws.
        TextView textView = (TextView) view.findViewById(R.id.siq_tz_title);
        this.titleView = textView;
        textView.setTypeface(AppPreferences2.getInstance().primaryTypeface);
        TextView textView2 = (TextView) view.findViewById(R.id.siq_tz_offset);
        this.offsetView = textView2;
        textView2.setTypeface(AppPreferences2.getInstance().primaryTypeface);
    }
}
