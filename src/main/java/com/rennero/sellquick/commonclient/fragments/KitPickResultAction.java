/*
 * Handles a kit batch pick result before adding a SKU to the cart. On PICKED, when the cart is
 * unlocked and either parallel adds are enabled or no reservation is in progress, it merges the
 * SKU into an existing line or marks it with the cart context as new. It then computes the
 * quantity and routes it by stock mode to offline reservation, a direct add, or a blocked-stock
 * dialog. Any other result resets add state and runs onComplete, showing an out-of-stock message
 * first for OUT_OF_STOCK.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.app.Activity;
import android.util.Pair;

import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.cart.ProductHolder;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.kit.domain.model.KitBatchPickResult;
import com.rennero.sellquick.kit.domain.model.KitComponentMerger;
import com.google.android.gms.internal.mlkit_vision_barcode.o5_2;

import app.shared.SharedHelpers;
import functions.ResultCallback;
import kotlin.Unit;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class KitPickResultAction implements ResultCallback {
        public final CartFragment fragment;

        public final Runnable onComplete;

        public final ProductSKU productSku;

        public final SearchDetail searchDetail;

        public final Boolean calculateOffer;

        public final int position;

        public KitPickResultAction(int position, CartFragment cartFragment, SearchDetail searchDetail, ProductSKU productSKU, Boolean calculateOffer, Runnable runnable) {
                this.fragment = cartFragment;
                this.onComplete = runnable;
                this.productSku = productSKU;
                this.searchDetail = searchDetail;
                this.calculateOffer = calculateOffer;
                this.position = position;
        }

        @Override
        public final Object invoke(Object result) {
                CartFragment cartFragment = this.fragment;
                Runnable runnable = this.onComplete;
                ProductSKU productSku = this.productSku;
                SearchDetail searchDetail = this.searchDetail;
                Boolean calculateOffer = this.calculateOffer;
                int position = this.position;
                KitBatchPickResult kitBatchPickResult = (KitBatchPickResult) result;
                int initState = CartFragment.INIT_STATE;
                cartFragment.trace("reserveStockAndAddItem.kitPick");
                Unit unit = Unit.INSTANCE;
                // For a detached fragment nothing else is touched and only onComplete runs.
                if(!cartFragment.isAdded()) {
                        runnable.run();
                        return unit;
                }
                if(kitBatchPickResult == KitBatchPickResult.PICKED) {
                        // When this guard fails, the method returns without running onComplete or
                        // resetting add state.
                        if(!cartFragment.cartState.locked && (ProductHolder.getInstance().isParallelAddEnabled() || !cartFragment.reservationGuard.inProgress)) {
                                // inProgress is set here and this method never clears it itself.
                                cartFragment.reservationGuard.inProgress = true;
                                try {
                                        // The AtomicReference starts empty and is shared with
                                        // AddItemCallback. It gets a restore task only when an
                                        // existing line is merged below.
                                        AtomicReference atomicReference = new AtomicReference();
                                        AddItemCallback addItemCallback = new AddItemCallback(cartFragment, searchDetail, calculateOffer, position, productSku, runnable, atomicReference);
                                        // locateItem yields a pair of (isNew, index), and the
                                        // index is read from the list only when isNew is false.
                                        Pair cartLocation = cartFragment.locateItem(productSku);
                                        boolean isNewItem = ((Boolean) cartLocation.first).booleanValue();
                                        int itemIndex = ((Integer) cartLocation.second).intValue();
                                        UnitUiModel unitModel = productSku.getUnitModel();
                                        double quantity = cartFragment.computeQuantity(productSku, searchDetail, false);
                                        ProductSKU targetSku = productSku;
                                        if(!isNewItem) {
                                                ShoppingCartLineItem shoppingCartLineItem = (ShoppingCartLineItem) cartFragment.lineItems.get(itemIndex);
                                                double currentQuantity = shoppingCartLineItem.getQuantity().doubleValue();
                                                // The new quantity is the existing line quantity,
                                                // passed through o5_2.c with the SKU's unit model
                                                // when usesBaseUnit is true, plus the scanned SKU
                                                // quantity. The sum is done in BigDecimal, so an
                                                // existing 2.1 plus 0.2 gives exactly 2.3 rather
                                                // than the double sum 2.3000000000000003.
                                                double newQuantity = BigDecimal.valueOf(cartFragment.usesBaseUnit(searchDetail, productSku) ? o5_2.c(shoppingCartLineItem.getQuantity().doubleValue(), productSku.getUnitModel()) : currentQuantity).add(BigDecimal.valueOf(productSku.getQuantity())).doubleValue();
                                                ProductSKU existingSku = shoppingCartLineItem.getProductSku();
                                                List kitComponents = existingSku.getKitComponents();
                                                // The restore task holds the existing SKU and the
                                                // component list read before merge, and is published
                                                // to the callback before the SKU is changed.
                                                atomicReference.set(new KitComponentsRestoreTask(1, existingSku, kitComponents));
                                                KitComponentMerger.merge(existingSku, productSku);
                                                shoppingCartLineItem.getProductSku().updateQuantity(newQuantity);
                                                targetSku = shoppingCartLineItem.getProductSku();
                                                // For a merge, the quantity is recomputed from the
                                                // existing line's SKU with the third argument true,
                                                // replacing the first estimate.
                                                quantity = cartFragment.computeQuantity(targetSku, searchDetail, true);
                                        } else {
                                                productSku.setCartContext(cartFragment.cartState.getCartContext());
                                        }
                                        // This check uses the scanned SKU and the unitModel
                                        // captured before any merge, not targetSku. When it is
                                        // false, the quantity passes through o5_2.c.
                                        if(!cartFragment.usesBaseUnit(searchDetail, productSku)) {
                                                quantity = o5_2.c(quantity, unitModel);
                                        }
                                        // The stock mode is looked up by targetSku's stock key for
                                        // "ReserveStock". OFFLINE and NO pass the quantity and
                                        // AddItemCallback on, while the other cases finish here.
                                        switch(cartFragment.configProvider.getStockConfig().getStockMode(targetSku.getStockKey(), "ReserveStock", false)) {
                                                case OFFLINE:
                                                        // cartHost.context is cast to Activity, so a host
                                                        // context that is not an Activity throws
                                                        // ClassCastException.
                                                        cartFragment.offlineReservationHelper.reserveOffline(targetSku, quantity, addItemCallback, searchDetail, null, (Activity) cartFragment.cartHost.context);
                                                        break;
                                                case NO:
                                                        cartFragment.directAddHelper.addWithoutReservation(quantity, null, (Activity) cartFragment.cartHost.context, addItemCallback, searchDetail, targetSku);
                                                        break;
                                                case BLOCK:
                                                        cartFragment.trace("reserveStockAndAddItem.BLOCK");
                                                        // BLOCK and unknown modes end the add here by
                                                        // resetting add state and running onComplete. For
                                                        // OFFLINE and NO, onComplete is handed on inside
                                                        // AddItemCallback instead.
                                                        CartFragment.showStockBlockedDialog(cartFragment.getActivity());
                                                        cartFragment.resetAddState();
                                                        runnable.run();
                                                        break;
                                                default:
                                                        cartFragment.trace("reserveStockAndAddItem.unhandledStockMode");
                                                        cartFragment.resetAddState();
                                                        runnable.run();
                                                        break;
                                        }
                                } catch(Throwable th) {
                                        // Errors are only traced and then rethrown, so callers see
                                        // the original exception.
                                        cartFragment.trace("reserveStockAndAddItem.threw");
                                        throw th;
                                }
                        }
                } else {
                        if(kitBatchPickResult == KitBatchPickResult.OUT_OF_STOCK) {
                                // Only OUT_OF_STOCK shows a message; other non-PICKED results end
                                // without one.
                                cartFragment.messageHelper.show(SharedHelpers.outOfStockText(cartFragment.requireContext()));
                        }
                        cartFragment.resetAddState();
                        runnable.run();
                }
                return unit;
            }
}
