/*
 * Finishes adding a scanned line item to the checkout cart. It either replaces an existing line
 * or, in kiosk mode with the kiosk feature enabled, logs and announces a merge into an existing
 * row. It then refreshes cart state, emits the refresh signal, queues an adapter rebind and runs
 * the completion callback.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistry;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskCartItemMerged;

import features.KioskFeature;
import functions.NoArgFunction;
import logging.ApiLogger;

import kotlin.Unit;

public final class CartItemAddedAction implements NoArgFunction {
    public final CheckoutFragment fragment;
    public final boolean replaceExisting;
    public final ShoppingCartLineItem lineItem;
    public final boolean kioskMode;
    public final Runnable onComplete;

    public CartItemAddedAction(CheckoutFragment fragment, ShoppingCartLineItem lineItem,
                               Runnable onComplete, boolean replaceExisting, boolean kioskMode) {
        this.fragment = fragment;
        this.replaceExisting = replaceExisting;
        this.lineItem = lineItem;
        this.kioskMode = kioskMode;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke() {
        int i = CheckoutFragment.INIT_MARKER;
        CheckoutFragment cf = fragment;
        // replaceExisting takes priority over kioskMode; otherwise both the kioskMode flag and the
        // KioskFeature registry entry must be true for the merge branch, and with either false
        // only the refresh steps below run.
        if (replaceExisting) {
            cf.replaceLineItem(lineItem, kioskMode);
        } else if (kioskMode && ((FeatureRegistry) cf.domainContext.getFeatureRegistry()).isEnabled(KioskFeature.class)) {
            // The log line records name, SKU number, quantity and cart item key of the merged
            // product.
            ApiLogger.log(LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_ITEM_ADD, LogStatus.SUCCESS, null,
                    "Scanned item merged into existing kiosk cart row" + " | Name: " + lineItem.getProductSku().getName()
                            + " | SKU: " + lineItem.getProductSku().getSkuNo()
                            + " | Qty: " + lineItem.getProductSku().getQuantity()
                            + " | CartItemKey: " + lineItem.getProductSku().getCartItemKey());
            // The merge event carries only the cart item key, the same value logged above.
            cf.kioskEventChannel.send(new KioskCartItemMerged(lineItem.getProductSku().getCartItemKey()));
        }
        // These steps run on every path, including when neither branch above applied.
        cf.updateCartState(false);
        cf.cartSession.getState().refreshSignal.emit();
        // FragmentUiRunnable index 15 falls to its default branch, which rebinds every adapter row
        // with notifyItemRangeChanged; it is queued on the list view rather than run inline.
        cf.cartListView.post(new FragmentUiRunnable(this.fragment, 15));
        // onComplete is called directly, so it does not wait for the queued rebind.
        onComplete.run();
        return Unit.INSTANCE;
    }
}
