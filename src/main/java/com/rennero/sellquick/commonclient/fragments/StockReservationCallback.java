/*
 * Completion callback for stock reservation steps, with the action code choosing the cleanup. Code
 * 0 and the default both hide progress, reset the scan handler and post a FragmentUiRunnable to
 * the cart list, differing only in its code (14 or 10). Code 1 traces a cancelled unavailable kit
 * and resets add state if the fragment is still attached. Every branch ends by running onComplete.
 */
package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;
import kotlin.Unit;

public final class StockReservationCallback implements NoArgFunction {
        public final int action;

        public final CartFragment fragment;

        public final Runnable onComplete;

        public StockReservationCallback(CartFragment cartFragment, Runnable runnable, int action) {
                this.action = action;
                this.fragment = cartFragment;
                this.onComplete = runnable;
        }

        @Override
        public final Object invoke() {
                Unit unit = Unit.INSTANCE;
                int action = this.action;
                Runnable runnable = this.onComplete;
                CartFragment cartFragment = this.fragment;
                switch (action) {
                        case 0:
                                int firstState = CartFragment.INIT_STATE;
                                cartFragment.showProgress(false);
                                cartFragment.cartHost.getScreenState().scanHandler.reset();
                                // The posted runnable is only queued, while onComplete below runs
                                // at once, so onComplete happens first.
                                cartFragment.cartRecyclerView.post(new FragmentUiRunnable(cartFragment, 14));
                                runnable.run();
                                break;
                        case 1:
                                int cancelState = CartFragment.INIT_STATE;
                                cartFragment.trace("reserveStockAndAddItem.unavailableKitCancelled");
                                // resetAddState is skipped for a detached fragment, but onComplete
                                // still runs in both cases.
                                if(cartFragment.isAdded()) {
                                        cartFragment.resetAddState();
                                }
                                runnable.run();
                                break;
                        default:
                                int defaultState = CartFragment.INIT_STATE;
                                cartFragment.showProgress(false);
                                cartFragment.cartHost.getScreenState().scanHandler.reset();
                                // Same steps as case 0; only the FragmentUiRunnable code (10
                                // instead of 14) differs.
                                cartFragment.cartRecyclerView.post(new FragmentUiRunnable(cartFragment, 10));
                                runnable.run();
                                break;
                    }
                return unit;
            }
}
