/*
 * Binds each zone map into a TimeZoneViewHolder and sends taps back to the picker fragment that
 * built it. The list is kept as passed in and never changed here.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.List;
import java.util.Map;

/** The time-zone picker's list: each zone's name and offset; a tap picks it. */
public final class TimeSlotHolder extends RecyclerView.Adapter<TimeZoneViewHolder> {
    public final List<Map> zones;
    public final TimeZonePickerFragment picker;

    public TimeSlotHolder(List<Map> zones, TimeZonePickerFragment picker) {
        this.zones = zones;
        this.picker = picker;
    }

    @Override
    public TimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeZoneViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_timezone, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeZoneViewHolder holder, int position) {
        Map zone = zones.get(position);
        // The title is the name followed by the zone id in brackets. A name of "India Standard
        // Time" with tz_name "Asia/Kolkata" shows "India Standard Time (Asia/Kolkata)".
        holder.titleView.setText(LiveChatUtil.getString(zone.get("name")) + " (" + LiveChatUtil.getString(zone.get("tz_name")) + ")");
        holder.offsetView.setText(LiveChatUtil.getString(zone.get("gmt")));
        // The listener captures this row's map, so pick receives the zone shown when the row was
        // last bound.
        holder.itemView.setOnClickListener(v -> picker.pick(zone));
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }
}
