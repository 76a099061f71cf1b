/*
 * Bundles checkout-fragment UI updates as Runnables so they can be posted to views; caseIndex
 * picks the update. Several indexes share behaviour: 0 and 8 refresh the cart view when the
 * fragment is ready, 7 and 10 to 13 fully reset the adapter, and 14, 15 and every unlisted index
 * rebind all rows in place. Index 3 chains to index 6 after a delay.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.rennero.sellquick.commonclient.adapters.CartAdapter;

import logging.ApiLogger;

public final class FragmentUiRunnable implements Runnable {
    // Selects which UI update run performs.
    public final int caseIndex;
    public final CheckoutFragment fragment;

    public FragmentUiRunnable(CheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = CheckoutFragment.INIT_MARKER;
                // This runnable does not reschedule itself when the fragment is not ready; the
                // refresh is simply skipped.
                if (checkoutFragment.isReady()) {
                    checkoutFragment.refreshCartView();
                    break;
                }
                break;
            case 6:
                // Scrolls the cart list to its first row, either directly or 200 ms after index 3
                // ran.
                checkoutFragment.cartListView.scrollToPosition(0);
                break;
            case 2:
                checkoutFragment.onCartUpdated();
                break;
            case 3:
                FragmentUiRunnable fragmentUiRunnable = new FragmentUiRunnable(checkoutFragment, 6);
                // Index 3 does not scroll itself; it queues a new index-6 runnable on
                // listContainer to run 200 ms later.
                checkoutFragment.listContainer.postDelayed(fragmentUiRunnable, 200L);
                break;
            case 4:
                int i3 = CheckoutFragment.INIT_MARKER;
                checkoutFragment.updateSummary();
                break;
            case 5:
                int i4 = CheckoutFragment.INIT_MARKER;
                // updateCartState(true) runs before the reload and again after the refresh signal,
                // so state is also recomputed from the reloaded cart.
                checkoutFragment.updateCartState(true);
                checkoutFragment.reloadCart();
                checkoutFragment.cartSession.getState().refreshSignal.emit();
                checkoutFragment.updateCartState(true);
                LogPrimaryAction logPrimaryAction = LogPrimaryAction.OPERATION;
                LogSubAction logSubAction = LogSubAction.RECALL_CART;
                LogStatus logStatus = LogStatus.SUCCESS;

                // The recall is logged as a success under the fragment's own log module once the
                // steps above have returned.
                ApiLogger.log(checkoutFragment.getLogModule(), logPrimaryAction, logSubAction, logStatus, null, "Recall cart");
                break;
            case 8:
                int i5 = CheckoutFragment.INIT_MARKER;
                if (checkoutFragment.isReady()) {
                    checkoutFragment.refreshCartView();
                    break;
                }
                break;
            case 9:
                int i6 = CheckoutFragment.INIT_MARKER;
                checkoutFragment.restoreCart();
                break;
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
                // notifyDataSetChanged tells the adapter anything may have changed, including the
                // number of rows.
                checkoutFragment.cartAdapter.notifyDataSetChanged();
                break;
            case 14:
            default:
                CartAdapter cartAdapter = checkoutFragment.cartAdapter;
                // Rebinds rows 0 to size-1 without changing structure; with 4 items this is
                // notifyItemRangeChanged(0, 4). Index 1, not listed above, also lands here.
                cartAdapter.notifyItemRangeChanged(0, cartAdapter.items.size());
                break;
        }
    }
}
