/*
 * Builds DeliveryDetailViewModel instances for a ViewModelProvider, passing the address id and
 * address captured at construction together with the cart read from CartHolder at the moment
 * create runs.
 */
package com.rennero.sellquick.commonclient.deliveryOptions.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryDetailViewModelFactory implements ViewModelProvider.Factory {
    public final long addressId;
    public final DeliveryAddress deliveryAddress;

    public DeliveryDetailViewModelFactory(long addressId, DeliveryAddress deliveryAddress) {
        this.addressId = addressId;
        this.deliveryAddress = deliveryAddress;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, so the same view model type is returned whatever class
        // is requested.
        return new DeliveryDetailViewModel(CartHolder.getCart(), addressId, deliveryAddress);
    }
}
