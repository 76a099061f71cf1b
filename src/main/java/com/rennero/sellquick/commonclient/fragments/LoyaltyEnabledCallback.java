/*
 * Sets the customer adapter's loyalty flag from a loyalty configuration result. The flag is on
 * only when the result is a Success, its configuration reports loyalty enabled for the
 * organisation, and the current customer view model is marked loyalty-applicable. Errors and
 * non-Success results turn it off.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;
import com.rennero.sellquick.commonclient.adapters.CustomerAdapter;
import com.rennero.sellquick.core.domain.model.Resource;
import com.rennero.sellquick.tender.loyalty.domain.model.LoyaltyConfigurations;

public final class LoyaltyEnabledCallback extends GftUtilsCompanion {
    public final CheckoutFragment checkout;

    public LoyaltyEnabledCallback(CheckoutFragment checkoutFragment) {
        this.checkout = checkoutFragment;
    }

    @Override
    public final void onError(Throwable th) {
        this.checkout.customerAdapter.setLoyaltyEnabled(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        Resource resource = (Resource) obj;
        boolean z = resource instanceof Resource.Success;
        CheckoutFragment checkoutFragment = this.checkout;
        boolean z2 = false;
        if (z) {
            LoyaltyConfigurations loyaltyConfigurations = (LoyaltyConfigurations) ((Resource.Success) resource).getSuccessData();
            CustomerAdapter customerAdapter = checkoutFragment.customerAdapter;
            // Example: loyalty enabled for the organisation but a customer who is not applicable
            // gives false; both true gives true.
            if (loyaltyConfigurations.isLoyaltyEnabledInOrg() && checkoutFragment.customerViewModel.isLoyaltyApplicable) {
                z2 = true;
            }
            customerAdapter.setLoyaltyEnabled(z2);
            return;
        }
        checkoutFragment.customerAdapter.setLoyaltyEnabled(false);
    }
}
