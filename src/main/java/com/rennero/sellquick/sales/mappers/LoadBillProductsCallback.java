/*
 * Reacts to the outcome of loading a bill's products into the cart. On success it wraps the
 * mapper, domain context, cart items and search detail in a
 * CartMapper$mapLoadBillProductsToCart$2$onSuccess$1 block and passes that block to c_2.l. On
 * error it looks up the bill's customer by id and puts that customer, or null, back on the cart
 * view model. It then clears the bill-loading flag and wipes the loaded-bill state held by the
 * ProductHolder singleton.
 */
package com.rennero.sellquick.sales.mappers;

import com.rennero.library.utils.androidgftutils.CoroutineRunner;
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;
import com.rennero.sellquick.commonclient.fragments.SuspendLambdaDispatcher;
import com.rennero.sellquick.commondomain.dbmodels.Customers;
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.customer.CustomerHolder;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.ProductHolder;

import java.util.ArrayList;

import navigation.SalesNavigator;
import salescontext.SalesContext;
import salesui.SalesScreenNavigator;

public final class LoadBillProductsCallback extends GftUtilsCompanion {
    public final ArrayList cartItems;
    public final long customerId;
    public final CustomerHolder customerService;
    public final DomainContext domainContext;
    public final SalesContext salesContext;
    public final SearchDetail searchDetail;
    public final LoadBillMapper mapper;

    public LoadBillProductsCallback(LoadBillMapper mapper, DomainContext domainContext, ArrayList cartItems, SearchDetail searchDetail, SalesContext salesContext, long customerId, CustomerHolder customerHolder) {
        this.mapper = mapper;
        this.domainContext = domainContext;
        this.cartItems = cartItems;
        this.searchDetail = searchDetail;
        this.salesContext = salesContext;
        this.customerId = customerId;
        this.customerService = customerHolder;
    }

    /**
     * Ignores the success payload; the block works only from the state captured in the
     * constructor.
     */
    @Override
    public final void onSuccess(Object o) {
        // The trailing null is the block's last constructor argument; no completion object is
        // supplied here.
        kotlin.reflect.jvm.internal.calls.c_2.l(new CartMapper$mapLoadBillProductsToCart$2$onSuccess$1(this.mapper, this.domainContext, this.cartItems, this.searchDetail, null));
    }

    @Override
    public final void onError(Throwable th) {
        // Throws at once if the throwable is null, before any cart or holder state is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "throwable");
        // The result of getClass() is discarded, so the call only throws a NullPointerException
        // when mapper is null.
        this.mapper.getClass();
        Long valueOf = Long.valueOf(this.customerId);
        CustomerHolder customerHolder = this.customerService;
        customerHolder.getClass();
        // runBlocking keeps the calling thread blocked until the customer lookup returns; the
        // result is cast to Customers and may be null.
        Customers customers = (Customers) CoroutineRunner.runBlocking(new SuspendLambdaDispatcher(8, customerHolder, valueOf));
        // A null customer gives a null view model, and that null is what updateCustomer receives
        // below.
        CustomerViewModel customerViewModel = customers != null ? new CustomerViewModel(customers) : null;
        this.salesContext.getClass();
        // navigator is a static field on SalesContext; when it is unset the cart view model is not
        // updated at all.
        SalesNavigator navigator = SalesContext.navigator;
        if (navigator != null) {
            ((SalesScreenNavigator) navigator).host.getSalesComponent().getCartViewModel().updateCustomer(customerViewModel, null, null, false);
        }
        // The static field is read a second time rather than reusing navigator, so each step
        // checks for null on its own.
        SalesNavigator navigator2 = SalesContext.navigator;
        if (navigator2 != null) {
            ((SalesScreenNavigator) navigator2).host.getSalesComponent().getCartViewModel().setBillLoading(false);
        }
        // Resets the count, amount, flag and bill on the singleton so that a later bill load does
        // not start from this failed one's values.
        ProductHolder.getInstance().setLoadedItemCount(0);
        ProductHolder.getInstance().setLoadedAmount(0.0d);
        ProductHolder.getInstance().setBillLoaded(false);
        ProductHolder.getInstance().setLoadedBill(null);
    }
}
