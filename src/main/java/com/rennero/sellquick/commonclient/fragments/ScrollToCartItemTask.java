/*
 * Runnable that acts on one cart row of a CheckoutFragment, chosen by action. Code 0 replaces the
 * line at position with the stored line item. Any other code brings the row into view, jumping
 * there if it is not fully visible or highlighting it if it is. It then refreshes the item in
 * cartHolder when one was given.
 */
package com.rennero.sellquick.commonclient.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennero.sellquick.commonclient.adapters.CartItemAdapter;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

public final class ScrollToCartItemTask implements Runnable {
    public final int action;
    public final CheckoutFragment checkoutFragment;
    public final int position;
    public final ShoppingCartLineItem lineItem;

    public ScrollToCartItemTask(CheckoutFragment checkoutFragment, int position, ShoppingCartLineItem lineItem, int action) {
        this.action = action;
        this.checkoutFragment = checkoutFragment;
        this.position = position;
        this.lineItem = lineItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        ShoppingCartLineItem shoppingCartLineItem = this.lineItem;
        int position = this.position;
        CheckoutFragment checkoutFragment = this.checkoutFragment;
        switch (action) {
            case 0:
                int tag = CheckoutFragment.TAG;
                checkoutFragment.updateLineItem(position, shoppingCartLineItem);
                return;
            default:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) checkoutFragment.recyclerView.getLayoutManager();
                // Without a LinearLayoutManager both bounds are 0, so only position 0 counts as
                // visible and every other row takes the scroll path.
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() : 0;
                int findLastCompletelyVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findLastCompletelyVisibleItemPosition() : 0;
                // With rows 3 to 8 fully visible, position 10 scrolls and position 5 is
                // highlighted at once; only the in-view branch calls highlightPosition here.
                if (position < findFirstCompletelyVisibleItemPosition || position > findLastCompletelyVisibleItemPosition) {
                    CartItemAdapter cartItemAdapter = checkoutFragment.cartItemAdapter;
                    // The adapter's pending-scroll fields are set to this position, non-smooth,
                    // before the list jumps there.
                    cartItemAdapter.scrollPending = true;
                    cartItemAdapter.smoothScroll = false;
                    cartItemAdapter.targetPosition = position;
                    checkoutFragment.recyclerView.scrollToPosition(position);
                } else {
                    checkoutFragment.highlightPosition(position);
                }
                if (shoppingCartLineItem != null) {
                    checkoutFragment.cartHolder.refreshItem(shoppingCartLineItem);
                    return;
                }
                return;
        }
    }
}
