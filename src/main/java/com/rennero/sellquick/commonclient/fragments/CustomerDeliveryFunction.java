/*
 * A suspend-style lambda that receives the coroutine Continuation as its only argument and loads
 * data for one customer through the checkout screen. Mode 0 fetches that customer's delivery
 * addresses from the delivery address repository. Any other mode runs the customer use case for
 * the same id, with false as its second argument. Whatever the called function returns is returned
 * as is.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel;
import com.rennero.sellquick.deliveryAddress.data.repository.DeliveryAddressRepository;

import deliveryaddress.DeliveryAddressProvider;
import functions.ResultCallback;
import kotlin.coroutines.Continuation;

public final class CustomerDeliveryFunction implements ResultCallback {
    public final CheckoutFragment checkout;
    public final CustomerViewModel customer;
    public final int mode;

    public CustomerDeliveryFunction(CheckoutFragment checkoutFragment, CustomerViewModel customerViewModel, int i) {
        this.mode = i;
        this.checkout = checkoutFragment;
        this.customer = customerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DeliveryAddressProvider provider = this.checkout.repositories.getDeliveryAddressRepository();
                long id = this.customer.getId();
                return ((DeliveryAddressRepository) provider).getCustomerAddresses(id, (Continuation) obj);
            default:
                return this.checkout.customerUseCase.execute(this.customer.getId(), false, (Continuation) obj);
        }
    }
}
