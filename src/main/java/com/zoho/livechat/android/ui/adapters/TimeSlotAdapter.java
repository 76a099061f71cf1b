/*
 * Flattens timeSlotGroups into one list of header rows and time rows. getItemCount,
 * getItemViewType and onBindViewHolder each rebuild that list on every call, so changes to the
 * groups show after the next notify. The selection is a single string shared by all rows. A tap
 * replaces it and rebinds every row, so the old row loses its selected state.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.TimeSlotGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The time-slot list: each group's key as a header, then its times. Tapping a time selects it as
 * "<group key> <time>" (selectedSlot; empty while nothing is chosen).
 */
public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.Holder> {
    public String selectedSlot = "";
    public List<TimeSlotGroup> timeSlotGroups = new ArrayList<>();

    /** Rows in order: {key, null} for a header, {key, time} for a slot. */
    private List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        for (TimeSlotGroup group : timeSlotGroups) {
            rows.add(new String[]{group.key, null});
            for (int i = 0; i < group.slots.size(); i++) {
                rows.add(new String[]{group.key, group.slots.get(i).getAsString()});
            }
        }
        return rows;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a header and 1 is a time. onCreateViewHolder picks the layout by this
        // number.
        return rows().get(position)[1] == null ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.siq_item_timeslot : R.layout.siq_item_timeslot_times;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String[] row = rows().get(position);
        if (row[1] == null) {
            holder.text.setText(row[0]);
            return;
        }
        // A key of "Mon" and a time of "10:00 am" give "Mon 10:00 am". The time is shown
        // upper-cased, but the slot keeps the text as given.
        String slot = row[0] + " " + row[1];
        holder.text.setText(row[1].toUpperCase());
        holder.itemView.setSelected(slot.equals(selectedSlot));
        // The listener captures this row's slot string, so a recycled holder selects whatever slot
        // it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            selectedSlot = slot;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            TextView title = view.findViewById(R.id.siq_timeslot_title);
            // The holder uses whichever of the two ids the inflated row has, checking the title id
            // first. It is null if the row has neither.
            this.text = title != null ? title : view.findViewById(R.id.siq_timeslot_text);
        }
    }
}
