/*
 * Opens the split-up screen for the checkout's discounts when the cart has items; with an empty
 * cart the click does nothing. It builds a map with two labelled amounts, item discounts and order
 * discount, and passes it along with the mode "Discount" as intent extras.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.Intent;
import android.view.View;

import com.rennero.sellquick.commonclient.modals.SplitUpActivity;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import java.util.HashMap;
import java.util.Iterator;

public final class SplitUpClickListener implements View.OnClickListener {
    public final CheckoutFragment checkout;

    public SplitUpClickListener(CheckoutFragment checkoutFragment) {
        this.checkout = checkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        CheckoutFragment checkoutFragment = this.checkout;
        if (!checkoutFragment.cart.isEmpty()) {
            Intent intent = new Intent(checkoutFragment.getActivity(), SplitUpActivity.class);
            HashMap hashMap = new HashMap();
            double d = 0.0d;
            // Use the first non-zero discount percentage found among the cart items
            if (checkoutFragment.cart.values().size() > 0) {
                Iterator<ShoppingCartLineItem> it = checkoutFragment.cart.values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Example: items with discount percents 0, 15 and 10 give 15, because the loop
                    // stops at the first non-zero value; if every item has 0, d stays 0.0.
                    double discountPercent = it.next().getProductSku().getDiscountPercent();
                    if (discountPercent != 0.0d) {
                        d = discountPercent;
                        break;
                    }
                }
            }
            // The percent is a double, so the label gets text such as " (15.0%) ", and the map key
            // changes with the discount found.
            hashMap.put(checkoutFragment.getString(2132021206) + " (" + d + "%) ", checkoutFragment.cart.getItemDiscountTotal());
            hashMap.put(checkoutFragment.getString(2132021208), checkoutFragment.cart.getOrderDiscountTotal());
            // The HashMap goes in as a Serializable extra, and its two entries carry no guaranteed
            // order.
            intent.putExtra("splitUp", hashMap);
            intent.putExtra("splitUpMode", "Discount");
            checkoutFragment.startActivity(intent);
        }
    }
}
