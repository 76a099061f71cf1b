/*
 * Runnable that shows a fixed warning and then removes the cart item at the stored position,
 * passing false to removeItemAt.
 */
package com.rennero.sellquick.commonclient.fragments;

public final class RemoveCartItemRetryTask implements Runnable {
    public final CheckoutFragment checkoutFragment;
    /**
     * Fixed at construction; if the list shifts before run, whichever item now sits here is
     * removed.
     */
    public final int position;

    public RemoveCartItemRetryTask(CheckoutFragment checkoutFragment, int position) {
        this.checkoutFragment = checkoutFragment;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CheckoutFragment checkoutFragment = this.checkoutFragment;
        checkoutFragment.messagesUtil.showWarning(checkoutFragment.getString(2132017922));
        checkoutFragment.removeItemAt(this.position, false);
    }
}
