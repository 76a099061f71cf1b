package com.rennero.sellquick.commonclient.adapters;

import androidx.annotation.NonNull;

/**
 * The cart adapter with a scroll target: while {@link #scrollPending} is set, the row at
 * {@link #targetPosition} is shown highlighted when it is bound after the scroll.
 */
public class CartItemAdapter extends CartAdapter {
    public boolean scrollPending;
    public boolean smoothScroll;
    public int targetPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        boolean target = position == targetPosition;
        if (target && scrollPending) {
            scrollPending = false;
        }
        holder.text.setSelected(target);
    }
}
