/*
 * Result handler for a snackbar tied to one cart line. A click on its button launches the update
 * action built for that line's position and item, while any other event and any error are ignored.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.AsyncResultCallback;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.performance.PerformanceTracker;
import com.dalnovik.library.SnackBarButtonClickEvent;

public final class SnackBarActionCallback extends AsyncResultCallback {
    public final CheckoutFragment checkoutFragment;
    public final ShoppingCartLineItem lineItem;
    public final int position;

    public SnackBarActionCallback(int position, CheckoutFragment checkoutFragment, ShoppingCartLineItem lineItem) {
        this.checkoutFragment = checkoutFragment;
        this.position = position;
        this.lineItem = lineItem;
    }

    @Override // com.rennero.library.utils.androidgftutils.AsyncResultCallback
    public final void onSuccess(Object result) {
        // Only ON_CLICK acts; every other SnackBarButtonClickEvent falls through with no effect.
        if (((SnackBarButtonClickEvent) result) == SnackBarButtonClickEvent.ON_CLICK) {
            CheckoutFragment checkoutFragment = this.checkoutFragment;
            int position = this.position;
            ShoppingCartLineItem shoppingCartLineItem = this.lineItem;
            int tag = CheckoutFragment.TAG;
            checkoutFragment.getClass();
            // PerformanceTracker.begin is called before createUpdateAction builds the request and
            // the launch happens.
            PerformanceTracker.begin();
            checkoutFragment.activityLauncher.launch(checkoutFragment.createUpdateAction(position, shoppingCartLineItem));
        }
    }

    /**
     * Errors are dropped without any message.
     */
    @Override // com.rennero.library.utils.androidgftutils.AsyncResultCallback
    public final void onError(Throwable error) {
    }
}
