/*
 * Completes a sale and reports the outcome in two stages that share this class. Index 0 is the
 * suspending call into saleService.completeSale, handing it a second instance with index 1 as its
 * result callback; any other index receives the SaleResult. On success it starts a printer sync,
 * notifies the sale observer and passes a map of invoice and order identifiers to the
 * GftUtilsCompanion callback. On failure it passes the error on.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.CoroutineHelper;
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;
import com.rennero.sellquick.domain.events.CheckoutEvent;
import com.rennero.sellquick.domain.services.SaleFailure;
import com.rennero.sellquick.domain.services.SaleResult;
import com.rennero.sellquick.domain.services.SaleSuccess;
import com.rennero.sellquick.observer.SaleObserver;
import com.rennero.sellquick.sale_room_migration.domain.model.Sale;
import com.rennero.sellquick.sale_room_migration.domain.model.SaleOrderInfo;

import functions.ResultCallback;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public final class SaleCompletionHandler implements ResultCallback {
    public final int caseIndex;
    public final CheckoutFragment fragment;
    public final CheckoutEvent settings;
    public final GftUtilsCompanion resultCallback;

    public SaleCompletionHandler(CheckoutFragment fragment, CheckoutEvent settings,
                                 GftUtilsCompanion resultCallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.settings = settings;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        GftUtilsCompanion gftUtilsCompanion = this.resultCallback;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (i) {
            case 0:
                Continuation continuation = (Continuation) obj;
                // The nested handler carries the same fragment, event and result callback, so both
                // stages report to one caller; the cast to CartFragment supplies the salesman.
                return checkoutFragment.saleService.completeSale(checkoutFragment.shoppingCart, this.settings, checkoutFragment.customerViewModel, ((CartFragment) checkoutFragment).salesman, checkoutFragment.shippingAddressViewModel,
                        new SaleCompletionHandler(checkoutFragment, this.settings, gftUtilsCompanion, 1), continuation);
            default:
                SaleResult result = (SaleResult) obj;
                int i2 = CheckoutFragment.INIT_MARKER;
                checkoutFragment.getClass();
                // A result that is neither SaleSuccess nor SaleFailure, including null, is dropped
                // without calling either callback.
                if (result instanceof SaleSuccess) {
                    HashMap hashMap = new HashMap();
                    CheckoutEvent settings = this.settings;
                    // These prefixes come from the CheckoutEvent given to the constructor, not
                    // from the sale.
                    hashMap.put("invoicePrefix", settings.invoicePrefix);
                    hashMap.put("orderPrefix", settings.orderPrefix);
                    SaleSuccess saleSuccess = (SaleSuccess) result;
                    final Sale sale = saleSuccess.sale;

                    ChainedCallback chainedCallback = new ChainedCallback(2, checkoutFragment, sale);
                    // Starts FragmentSuspendAction index 15, the printer sync, forwarding its
                    // result through CallbackForwarder to ChainedCallback index 2, which holds the
                    // completed sale; the sale observer is then notified before the map is
                    // finished.
                    CoroutineHelper.launch(new FragmentSuspendAction(checkoutFragment, 15), new CallbackForwarder(chainedCallback, 0), checkoutFragment, null, 24);
                    ((SaleObserver) checkoutFragment.domainContext.getObserverProvider().get()).notifyChanged();
                    hashMap.put("shoppingCartUUID", settings.shoppingCartUuid);
                    Sale sale1 = saleSuccess.sale;
                    hashMap.put("billNumberPrefix", sale1.getInvoiceNoWithPrefix());
                    SaleOrderInfo orderInfo = sale1.getOrderInfo();
                    // The order number key is always present but maps to null when the sale has no
                    // order info.
                    hashMap.put("restaurantOrderNumberWithPrefix", orderInfo == null ? null : orderInfo.getOrderNumber());
                    gftUtilsCompanion.onSuccess(hashMap);
                } else if (result instanceof SaleFailure) {
                    // Only the failure's error object is passed on; no map is built on this path.
                    gftUtilsCompanion.onError(((SaleFailure) result).error);
                }
                return null;
        }
    }
}
