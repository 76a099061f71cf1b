/*
 * Runs when an unavailable kit is confirmed: it traces the confirmation and, if the fragment is
 * still attached, passes the stored SKU, search detail, offer flag, position and completion
 * runnable to addKitItem.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.cart.ProductSKU;

import functions.NoArgFunction;
import kotlin.Unit;

public final class KitUnavailableConfirmAction implements NoArgFunction {
        public final CartFragment fragment;

        public final ProductSKU productSku;

        public final SearchDetail searchDetail;

        public final Boolean calculateOffer;

        public final int position;

        public final Runnable onComplete;

        public KitUnavailableConfirmAction(int position, CartFragment cartFragment, SearchDetail searchDetail, ProductSKU productSKU, Boolean calculateOffer, Runnable runnable) {
                this.fragment = cartFragment;
                this.productSku = productSKU;
                this.searchDetail = searchDetail;
                this.calculateOffer = calculateOffer;
                this.position = position;
                this.onComplete = runnable;
        }

        @Override
        public final Object invoke() {
                int initState = CartFragment.INIT_STATE;
                CartFragment cartFragment = this.fragment;
                cartFragment.trace("reserveStockAndAddItem.unavailableKitConfirmed");
                // When the fragment is detached, this returns Unit without calling addKitItem or
                // onComplete.
                if(cartFragment.isAdded()) {
                        cartFragment.addKitItem(this.productSku, this.searchDetail, this.calculateOffer, this.position, this.onComplete);
                }
                return Unit.INSTANCE;
            }
}
