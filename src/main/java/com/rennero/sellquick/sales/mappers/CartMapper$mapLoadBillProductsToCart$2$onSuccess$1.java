/*
 * Adds a loaded bill's items to the sales screen's cart and records what was loaded. invoke maps
 * the raw item maps to SKUs through LoadBillMapper and feeds each SKU to the cart fragment when
 * one exists. It also sums price times quantity. ProductHolder then gets the count, the amount and
 * the loaded flag.
 */
package com.rennero.sellquick.sales.mappers;

import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.commonclient.fragments.CheckoutFragment;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.ProductHolder;
import com.rennero.sellquick.domain.cart.ProductSKU;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The loaded bill's items go into the sales screen's cart (run blocking by the load-bill callback);
 * the loaded-bill state then counts them.
 */
public final class CartMapper$mapLoadBillProductsToCart$2$onSuccess$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final LoadBillMapper mapper;
    public final DomainContext domainContext;
    public final ArrayList cartItems;
    public final SearchDetail searchDetail;

    public CartMapper$mapLoadBillProductsToCart$2$onSuccess$1(LoadBillMapper mapper, DomainContext domainContext, ArrayList cartItems,
            SearchDetail searchDetail, Continuation<?> continuation) {
        this.mapper = mapper;
        this.domainContext = domainContext;
        this.cartItems = cartItems;
        this.searchDetail = searchDetail;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Items that LoadBillMapper drops for an unknown product count toward neither the cart nor
        // the totals.
        List<ProductSKU> skus = mapper.toSkus(domainContext, (List<Map<String, Object>>) cartItems);
        CheckoutFragment cart = AppContext.instance(domainContext.context()).navigation().cartFragment();
        double amount = 0;
        for (ProductSKU sku : skus) {
            // With no cart fragment the SKUs are not added, but the totals are still computed and
            // stored.
            if (cart != null) {
                cart.addOrUpdateSku(searchDetail, sku);
            }
            // For example, 2 × 3.50 and 1 × 4.00 give 11.00.
            amount += sku.getPrice() * sku.getQuantity();
        }
        // This counts SKUs, not bill lines: a bill of three lines with one unknown product stores
        // 2.
        ProductHolder.getInstance().setLoadedItemCount(skus.size());
        ProductHolder.getInstance().setLoadedAmount(amount);
        ProductHolder.getInstance().setBillLoaded(true);
        return Unit.INSTANCE;
    }
}
