/*
 * A no-argument action run against a checkout screen and one line item, where mode picks one of
 * three follow-ups: after an item update (0), after a price-level change (1), or after an item
 * removal (any other value). Modes 0 and removal hide the progress indicator, notify cart
 * observers, post a UI runnable, and then hand off to the cart controller or to performance
 * tracking. Mode 1 re-prices the matching items and refreshes the cart. Mode 1 returns null; the
 * other modes return Unit.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.cart.engine.CartEngine;
import com.rennero.sellquick.commonclient.SalesCartController;
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel;
import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.performance.PerformanceTracker;

import java.util.ArrayList;

import functions.NoArgFunction;
import kotlin.Unit;

public final class CartActionFunction implements NoArgFunction {
    public final int mode;
    public final CheckoutFragment checkout;
    public final ShoppingCartLineItem lineItem;

    public CartActionFunction(int mode, CheckoutFragment checkoutFragment, ShoppingCartLineItem shoppingCartLineItem) {
        this.mode = mode;
        this.checkout = checkoutFragment;
        this.lineItem = shoppingCartLineItem;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        CheckoutFragment checkoutFragment = this.checkout;
        ShoppingCartLineItem shoppingCartLineItem = this.lineItem;
        switch (this.mode) {
            case 0:
                int i2 = CheckoutFragment.classInitMarker;
                // Progress is hidden and cartUpdates fired before the runnable is posted and
                // before the controller receives the line item captured at construction.
                checkoutFragment.setProgressVisible(false);
                checkoutFragment.cartSession.getState().cartUpdates.notifyChanged();
                checkoutFragment.uiHandler.post(new FragmentUiRunnable(checkoutFragment, 7));
                checkoutFragment.cartController.updateLineItem(shoppingCartLineItem);
                return unit;
            case 1:
                int i3 = CheckoutFragment.classInitMarker;
                // Example: if the edited item's SKU has price level 12 and three of five cart
                // lines share level 12, those three get applyPriceLevel and priceTax while the
                // other two are left unchanged.
                long priceLevelId = shoppingCartLineItem.getProductSku().getPriceLevelId();
                // Re-apply the price level to every cart item that shares it
                while (true) {
                    // lineItems is re-read and its size checked on every pass, so the loop follows
                    // the list's current contents rather than a snapshot.
                    ArrayList list = checkoutFragment.lineItems;
                    if (i >= list.size()) {
                        break;
                    }
                    ShoppingCartLineItem item = (ShoppingCartLineItem) list.get(i);
                    if (item.getProductSku().getPriceLevelId() == priceLevelId) {
                        checkoutFragment.applyPriceLevel(item.getProductSku());
                        item.priceTax();
                    }
                    i++;
                }
                // The refresh runs only after every matching item has been re-priced, so it sees
                // the final prices.
                checkoutFragment.refreshCart(new FragmentUiRunnable(checkoutFragment, 9), true);
                return null;
            default:
                int i4 = CheckoutFragment.classInitMarker;
                // The removal path clears the selection first, then repeats mode 0's progress,
                // notify and post sequence before recording the removal.
                checkoutFragment.clearSelectedItem();
                checkoutFragment.setProgressVisible(false);
                checkoutFragment.cartSession.getState().cartUpdates.notifyChanged();
                checkoutFragment.uiHandler.post(new FragmentUiRunnable(checkoutFragment, 11));
                SalesCartController salesCartController = checkoutFragment.cartController;
                CartEngine cartEngine = salesCartController.getHostFragment().cartEngine;
                String sessionName = salesCartController.getSessionName();
                ShoppingCart cart = salesCartController.getHostFragment().cart;
                CustomerViewModel customerViewModel = salesCartController.getHostFragment().customerViewModel;
                // With no customer view model, the tracker gets -9999 as the customer id instead
                // of failing on null.
                long customerId = customerViewModel != null ? customerViewModel.getId() : -9999L;
                PerformanceTracker.track("REMOVE_ITEM", sessionName, cart, shoppingCartLineItem, customerId);
                return unit;
        }
    }
}
