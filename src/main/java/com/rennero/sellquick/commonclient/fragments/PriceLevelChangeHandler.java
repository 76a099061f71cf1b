/*
 * Applies the price level chosen in the price level dialog to the checkout fragment's cart.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.commonclient.modals.PriceLevelChangeListener;
import com.rennero.sellquick.commonclient.modals.PriceLevelFragment;

public final class PriceLevelChangeHandler implements PriceLevelChangeListener {
    public final CheckoutFragment fragment;

    public PriceLevelChangeHandler(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPriceLevelSet(long j, PriceLevelFragment.PriceListModificationType priceListModificationType) {
        CheckoutFragment checkoutFragment = this.fragment;
        // The manual flag is cleared first on every call, whether a level is then applied or
        // reset.
        checkoutFragment.shoppingCart.setManualPriceLevel(false);
        // Only a positive id is applied, tagged "Manual price level"; 0 or any negative id resets
        // the price level instead.
        if (j > 0) {
            checkoutFragment.applyPriceLevel(j, "Manual price level", priceListModificationType);
        } else {
            checkoutFragment.resetPriceLevel();
        }
    }
}
