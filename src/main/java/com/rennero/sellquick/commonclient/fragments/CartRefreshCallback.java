/*
 * Runs the same finish sequence as the plain refresh action: an optional cart reload, progress
 * hidden and the scan handler reset. It posts FragmentUiRunnable code 13 to the cart list and then
 * runs the caller's onComplete.
 */
package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;
import kotlin.Unit;

public final class CartRefreshCallback implements NoArgFunction {
        public final CartFragment fragment;

        public final boolean refresh;

        public final Runnable onComplete;

        public CartRefreshCallback(CartFragment cartFragment, boolean refresh, Runnable runnable) {
                this.fragment = cartFragment;
                this.refresh = refresh;
                this.onComplete = runnable;
        }

        @Override
        public final Object invoke() {
                int initState = CartFragment.INIT_STATE;
                CartFragment cartFragment = this.fragment;
                if(refresh) {
                        cartFragment.reloadCart();
                }
                cartFragment.showProgress(false);
                cartFragment.cartHost.getScreenState().scanHandler.reset();
                cartFragment.cartRecyclerView.post(new FragmentUiRunnable(cartFragment, 13));
                // onComplete runs synchronously, before the posted runnable, because post only
                // queues that runnable.
                onComplete.run();
                return Unit.INSTANCE;
            }
}
