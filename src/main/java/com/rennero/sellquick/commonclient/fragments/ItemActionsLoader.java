/*
 * Suspending loader for one cart item. With caseIndex 0 it asks the product repository for the
 * item's product details, and with any other index for the product's actions. obj is passed as the
 * Continuation, and the repository's result or suspension marker is returned.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.commonclient.itemActions.model.ItemActionsUiModel;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.product.data.repository.ProductRepository;

import functions.ResultCallback;

import kotlin.coroutines.Continuation;

public final class ItemActionsLoader implements ResultCallback {
    public final int caseIndex;
    public final CheckoutFragment fragment;
    public final ProductSKU item;

    public ItemActionsLoader(CheckoutFragment fragment, ProductSKU item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The ProductSKU is read through its ItemActionsUiModel type; only its product id is used.
        ItemActionsUiModel itemActionsUiModel = this.item;
        CheckoutFragment checkoutFragment = this.fragment;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return ((ProductRepository) checkoutFragment.productRepository).loadDetails(itemActionsUiModel.getProductId(), continuation);
            default:
                return ((ProductRepository) checkoutFragment.productRepository).loadActions(itemActionsUiModel.getProductId(), continuation);
        }
    }
}
