/*
 * A suspend-style lambda that receives the coroutine Continuation as its argument. Mode 0 loads a
 * product from the product repository by the stored id; any other mode runs the loyalty program
 * use case for that id. CustomerFetchCallback uses mode 1 when a customer's loyalty program
 * changes. The same long feeds both paths.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.product.data.repository.ProductRepository;

import functions.ResultCallback;
import kotlin.coroutines.Continuation;

public final class LoyaltyLookupFunction implements ResultCallback {
    public final CheckoutFragment checkout;
    public final long loyaltyProgramId;
    public final int mode;

    public LoyaltyLookupFunction(CheckoutFragment checkoutFragment, long j, int i) {
        this.mode = i;
        this.checkout = checkoutFragment;
        this.loyaltyProgramId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ((ProductRepository) this.checkout.productRepository).getProductById(this.loyaltyProgramId, (Continuation) obj);
            default:
                return this.checkout.loyaltyProgramUseCase.execute(this.loyaltyProgramId, (Continuation) obj);
        }
    }
}
