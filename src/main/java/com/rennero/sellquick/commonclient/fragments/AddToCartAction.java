/*
 * Re-adds a cart line item's product through its CartFragment, reading the SKU, search detail and
 * offer flag from the item and calling addProduct at the stored position. It then refreshes that
 * item, and keeps the fragment's suppressUpdates flag true for the whole sequence.
 */
package com.rennero.sellquick.commonclient.fragments;

import androidx.camera.camera2.internal.g_2;

import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import functions.NoArgFunction;

public final class AddToCartAction implements NoArgFunction {
        public final CartFragment fragment;

        public final ShoppingCartLineItem lineItem;

        public final int position;

        public AddToCartAction(int position, CartFragment cartFragment, ShoppingCartLineItem shoppingCartLineItem) {
                this.fragment = cartFragment;
                this.lineItem = shoppingCartLineItem;
                this.position = position;
        }

        @Override
        public final Object invoke() {
                CartFragment cartFragment = this.fragment;
                // suppressUpdates stays true across both the add and the refresh below, and is
                // cleared only after refreshLineItem returns.
                cartFragment.suppressUpdates = true;
                ShoppingCartLineItem shoppingCartLineItem = this.lineItem;
                ProductSKU productSku = shoppingCartLineItem.getProductSku();
                SearchDetail searchDetail = shoppingCartLineItem.getSearchDetail();
                Boolean isCalculateOffer = shoppingCartLineItem.getIsCalculateOffer();
                g_2 callback = new g_2(11);
                cartFragment.addProduct(productSku, searchDetail, isCalculateOffer, this.position, callback);
                cartFragment.refreshLineItem(shoppingCartLineItem, true);
                cartFragment.suppressUpdates = false;
                // This action returns null rather than a Unit value.
                return null;
            }
}
