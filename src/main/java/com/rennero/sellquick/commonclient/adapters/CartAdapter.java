/*
 * Shows the cart's lines in a RecyclerView, one text row per line item, and reports taps and long
 * presses by row position through two optional callbacks. setItems replaces the whole list, while
 * insert and updateItem change one entry and notify only that row, through toAdapterPosition.
 */
package com.rennero.sellquick.commonclient.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennero.sellquick.R;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The cart's rows: one per line item, "name × quantity  total". */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.LineHolder> {
    public final List<ShoppingCartLineItem> items = new ArrayList<>();
    /** Told of a tapped row's position (the cart fragment opens the line's item actions). */
    public java.util.function.IntConsumer onRowClick;
    /** Told of a long-pressed row's position (the cart fragment removes the line). */
    public java.util.function.IntConsumer onRowLongClick;

    public static final class LineHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        LineHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public void setItems(List<ShoppingCartLineItem> lines) {
        // The lines are copied into items, so later changes to the caller's list reach the rows
        // only when setItems runs again.
        items.clear();
        items.addAll(lines);
        notifyDataSetChanged();
    }

    public void insert(int index, ShoppingCartLineItem item) {
        items.add(index, item);
        notifyItemInserted(toAdapterPosition(index));
    }

    public void updateItem(int index, ShoppingCartLineItem item) {
        items.set(index, item);
        notifyItemChanged(toAdapterPosition(index));
    }

    /** The row of a cart line; rows and lines are one to one. */
    public int toAdapterPosition(int index) {
        return index;
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        ShoppingCartLineItem line = items.get(position);
        // The total always has two decimals and, with the US locale, a dot separator: a line "Tea"
        // with quantity 2.0 and total 3.5 reads "Tea × 2  3.50".
        holder.text.setText(String.format(Locale.US, "%s × %s  %.2f", line.getName(), formatQuantity(line.getQuantity()), line.getTotal()));
        holder.itemView.setOnClickListener(v -> {
            if (onRowClick != null) {
                // The position is read at click time, not captured at bind, so it stays right
                // after rows move; it may be NO_POSITION (-1) while the row is being removed.
                onRowClick.accept(holder.getBindingAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onRowLongClick != null) {
                onRowLongClick.accept(holder.getBindingAdapterPosition());
            }
            // Returning false when no listener is set leaves the long press to the view's default
            // handling.
            return onRowLongClick != null;
        });
    }

    private static String formatQuantity(double quantity) {
        // Whole quantities print without a fraction (3.0 gives "3"); others keep their decimals
        // (1.5 gives "1.5").
        return quantity == Math.rint(quantity) ? String.valueOf((long) quantity) : String.valueOf(quantity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
