package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import java.util.HashMap;

import functions.ResultCallback;

/**
 * A suspend task of the checkout fragment (the argument is its continuation). Kind 11: the cart's
 * GST split-up, its tax shared equally between CGST and SGST (empty when the lines carry no tax).
 */
public final class FragmentTask implements ResultCallback {
    public final CheckoutFragment fragment;
    public final int kind;

    public FragmentTask(CheckoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        HashMap<String, Double> split = new HashMap<>();
        double tax = 0;
        for (ShoppingCartLineItem line : fragment.cart.getLineItems()) {
            tax += line.getProductSku().getTaxAmount();
        }
        if (tax != 0) {
            split.put("CGST", tax / 2);
            split.put("SGST", tax / 2);
        }
        return split;
    }
}
