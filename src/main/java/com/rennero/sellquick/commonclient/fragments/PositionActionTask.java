/*
 * Runnable bound to a cart position. Action 0 scrolls the cart list to that position, and any
 * other code removes the item there with removeItemAt's flag set to false.
 */
package com.rennero.sellquick.commonclient.fragments;

public final class PositionActionTask implements Runnable {
        public final int action;

        public final CartFragment fragment;

        public final int position;

        /**
         * The argument order is fragment, position, action. The position is stored as given, and
         * this class does not check it against the list size.
         */
        public PositionActionTask(CartFragment fragment, int position, int action) {
                this.action = action;
                this.fragment = fragment;
                this.position = position;
        }

        @Override
        public final void run() {
                int action = this.action;
                int position = this.position;
                CartFragment cartFragment = this.fragment;
                switch (action) {
                        case 0:
                                cartFragment.cartRecyclerView.scrollToPosition(position);
                                break;
                        default:
                                int initState = CartFragment.INIT_STATE;
                                cartFragment.removeItemAt(position, false);
                                break;
                }
        }
}
