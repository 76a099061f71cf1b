/*
 * Shows customer details as plain text rows, one TextView for each string in customerItems, and
 * keeps a loyalty flag whose setter redraws every row.
 */
package com.rennero.sellquick.commonclient.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The cart's customer rows (name, loyalty points, credit), and whether loyalty applies to the customer. */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.Row> {
    /**
     * The list is public and can be replaced; callers who change it must notify the adapter
     * themselves, since only setLoyaltyEnabled calls notifyDataSetChanged.
     */
    public List<String> customerItems = new ArrayList<>();
    private boolean loyaltyEnabled;

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean enabled) {
        loyaltyEnabled = enabled;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code with default text styling rather than inflated from a layout.
        return new Row(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Row holder, int position) {
        holder.text.setText(customerItems.get(position));
    }

    @Override
    public int getItemCount() {
        return customerItems.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView text;

        Row(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
