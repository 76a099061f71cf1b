package com.rennero.sellquick.domain.cart;

import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel;
import com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel;

/** What a held or saved cart goes with: its customer and delivery address. */
public class CartSummary {
    public CustomerViewModel customer;
    public ShippingAddressViewModel shippingAddress;

    public CartSummary(CustomerViewModel customer, ShippingAddressViewModel shippingAddress) {
        this.customer = customer;
        this.shippingAddress = shippingAddress;
    }
}
