/*
 * Runnable that replaces a cart line item in the fragment's adapter with an updated copy and then
 * hides the progress indicator. The item is located by indexOfLineItem when the task runs, not
 * when it is created, so the index reflects the list at run time.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

public final class CartItemUpdateTask implements Runnable {
        public final int action;

        public final CartFragment fragment;

        public final ShoppingCartLineItem lineItem;

        public final ShoppingCartLineItem updatedItem;

        public CartItemUpdateTask(CartFragment fragment, ShoppingCartLineItem lineItem, ShoppingCartLineItem updatedItem, int action) {
                this.action = action;
                this.fragment = fragment;
                this.lineItem = lineItem;
                this.updatedItem = updatedItem;
        }

        @Override
        public final void run() {
                int action = this.action;
                ShoppingCartLineItem updatedItem = this.updatedItem;
                ShoppingCartLineItem lineItem = this.lineItem;
                CartFragment cartFragment = this.fragment;
                // Both branches do identical work, so the action code has no effect on the
                // outcome.
                switch (action) {
                        case 0:
                                int initState = CartFragment.INIT_STATE;
                                int index = cartFragment.indexOfLineItem(lineItem);
                                // A negative index skips the adapter update. Progress is hidden
                                // either way, so this task never leaves the indicator showing.
                                if (index >= 0) {
                                        cartFragment.cartAdapter.updateItem(index, updatedItem);
                                }
                                cartFragment.showProgress(false);
                                break;
                        default:
                                int defaultInitState = CartFragment.INIT_STATE;
                                int defaultIndex = cartFragment.indexOfLineItem(lineItem);
                                if (defaultIndex >= 0) {
                                        cartFragment.cartAdapter.updateItem(defaultIndex, updatedItem);
                                }
                                cartFragment.showProgress(false);
                                break;
                }
        }
}
