/*
 * Carries one step of a multi-step cart or stock flow, holding two untyped references whose
 * meaning depends on mode. Mode 1 takes the result of a check on a held order, may pass the order
 * to the order handler, and saves a changed customer. It then starts a cart task whose success,
 * through a mode 0 instance, sends a map of invoicePrefix, id and shoppingCartUUID to the
 * HeldCartCallback's own callback. Mode 2 finishes or retries a sale, mode 3 resumes a held cart,
 * and other modes forward a ProductSKU or a stock error to a ResultObserver; errors in modes 1 and
 * 2 count as a false check.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.sellquick.commondomain.dbmodels.Customers;
import com.rennero.sellquick.commondomain.models.Order;
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel;
import com.rennero.sellquick.customer.CustomerHolder;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.CartSummary;
import com.rennero.sellquick.domain.cart.HeldCartViewModel;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.held_invoice.presentation.HeldInvoiceDialogFragment;
import com.rennero.sellquick.mvvm.sales.SalesActivity;
import com.rennero.sellquick.sale_room_migration.domain.model.Sale;
import com.rennero.sellquick.sales.stockservice.LiveStockService;

import java.util.HashMap;

import app.shared.SharedHelpers;

public final class ChainedCallback extends GftUtilsCompanion {

    /**
     * In mode 0 callback is the map and first the mode 1 instance; in mode 1 first is a
     * HeldCartCallback and callback the Order; in mode 2 first is the CartFragment and callback
     * the Sale.
     */
    public final Object callback;
    public final Object first;
    public final int mode;

    public ChainedCallback(int mode, Object first, Object callback) {
        this.mode = mode;
        this.first = first;
        this.callback = callback;
    }

    /**
     * This constructor swaps the roles: its first argument lands in callback and its second in
     * first, so argument order decides which casts below succeed.
     */
    public ChainedCallback(Object first, Object callback, int mode) {
        this.mode = mode;
        this.callback = first;
        this.first = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0: {
                // The Unit result is only cast; since mode 1 builds new ChainedCallback(0, this,
                // map), first.first is the HeldCartCallback and its callback receives the map.
                kotlin.Unit ignore = (kotlin.Unit) obj;
                ((GftUtilsCompanion) (((HeldCartCallback) ((ChainedCallback) first).first).callback)).onSuccess((HashMap) this.callback);
                return;
            }

            case 1: {
                onCheckResult((Boolean) obj);
                return;
            }

            case 2: {
                onCheckResult((Boolean) obj);
                return;
            }

            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LiveStockService) obj, "successObject");
                HeldInvoiceDialogFragment.resumeHeldCart((HeldInvoiceDialogFragment) this.callback, (HeldCartViewModel) first);
                return;
            }

            default: {
                ProductSKU productSku = (ProductSKU) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productSku, "productSku");
                ((com.rennero.library.utils.androidgftutils.ResultObserver) this.callback).onSuccess(productSku);
            }
        }
    }

    /**
     * success is unboxed, so a null argument throws NullPointerException; onError always passes
     * FALSE.
     */
    public void onCheckResult(Boolean success) {
        switch (mode) {
            case 1: {
                HashMap map;
                // The order goes to orderHandler only on success, but the map below is built and
                // sent in both cases.
                if (success) {
                    ((CartFragment) ((HeldCartCallback) first).fragment).orderHandler.handleOrder(
                            ((SalesActivity) ((CartFragment) ((HeldCartCallback) first).fragment).getActivity()),
                            (Order) this.callback
                    );
                }
                map = new HashMap();
                map.put("invoicePrefix", ((com.rennero.sellquick.domain.events.UpdateCartEvent) ((HeldCartCallback) first).list).invoicePrefix);
                map.put("id", String.valueOf(((Order) this.callback).getId()));
                map.put("shoppingCartUUID", ((com.rennero.sellquick.domain.events.UpdateCartEvent) ((HeldCartCallback) first).list).shoppingCartUUID);
                CartFragment cartFragment = (CartFragment) ((HeldCartCallback) first).fragment;
                CustomerViewModel customer = ((CartSummary) ((HeldCartCallback) first).owner).customer;
                // Persist a new or updated customer before continuing
                if (customer != null && (customer.isCustomerUpdate() || customer.isNewCustomer())) {
                    // Only the update flag is cleared, so a customer still marked new passes this
                    // check again on a later call.
                    customer.setCustomerUpdate(false);
                    CustomerHolder customerHolder = cartFragment.customerHolder;
                    Customers customers = CustomerHolder.toCustomers(customer);
                    com.rennero.library.utils.androidgftutils.TaskRunner.run(new SuspendLambdaDispatcher(9, customerHolder, customers));
                }
                // Task 7's result goes to a mode 0 ChainedCallback holding this instance and the
                // map; mode 0 drops errors, so the map is delivered only when this task succeeds.
                com.rennero.library.utils.androidgftutils.TaskRunner.execute(new SuspendLambdaDispatcher(7, this, (CartSummary) ((HeldCartCallback) first).owner), new ChainedCallback(0, this, map), null, null, 28);
                return;
            }

            default: {
                if (success) {
                    // On success the sale completes with TRUE; otherwise fragment action 21 runs
                    // and its result is forwarded to AppAction(this, 1).
                    CartFragment.completeSale((CartFragment) first, (Sale) callback, Boolean.TRUE);
                } else {
                    CartFragment cartFragment = (CartFragment) first;
                    com.rennero.library.utils.androidgftutils.TaskRunner.execute(new FragmentSuspendAction(cartFragment, 21), new CallbackForwarder(new com.rennero.sellquick.AppAction(this, 1), 1), cartFragment, null, 24);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (mode) {
            // Errors in this mode are dropped without logging.
            case 0: {
                return;
            }

            case 1:
            case 2: {
                onCheckResult(Boolean.FALSE);
                return;
            }

            // A mode 3 failure is only logged as a held-cart operation failure; the held cart is
            // not resumed.
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
                logging.ApiLogger.log(LogModule.HELD_CART, LogPrimaryAction.OPERATION, com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction.NA, com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus.FAILURE, null, throwable);
                return;
            }

            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The original throwable is not forwarded; the observer gets a new Throwable whose
                // message comes from the request's status, or from null when the request has no
                // domainContext.
                DomainContext domainContext = ((com.rennero.sellquick.sales.stockvalidator.StockValidationRequest) first).domainContext;
                ((com.rennero.library.utils.androidgftutils.ResultObserver) callback).onError(new Throwable(SharedHelpers.errorMessage(domainContext != null ? domainContext.getStatus() : null)));
            }
        }
    }
}
