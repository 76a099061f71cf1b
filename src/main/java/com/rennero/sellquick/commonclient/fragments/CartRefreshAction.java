/*
 * Finish step for a cart operation: reloads the cart only when refresh is true, then hides
 * progress and resets the host's scan handler. Finally it posts FragmentUiRunnable code 12 to the
 * cart list, so that work runs on a later turn of the main thread.
 */
package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;
import kotlin.Unit;

public final class CartRefreshAction implements NoArgFunction {
        public final CartFragment fragment;

        public final boolean refresh;

        public CartRefreshAction(CartFragment cartFragment, boolean refresh) {
                this.fragment = cartFragment;
                this.refresh = refresh;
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
                cartFragment.cartRecyclerView.post(new FragmentUiRunnable(cartFragment, 12));
                return Unit.INSTANCE;
            }
}
