package com.rennero.sellquick.commonclient.fragments;

import android.database.Cursor;

import com.rennero.sellquick.domain.cart.ProductSKU;

import java.util.ArrayList;
import java.util.List;

import functions.ResultCallback;

/** A SKU's sale options, read for the cart: mode 0 its MRPs, mode 1 its batches in stock. */
public final class SkuTask implements ResultCallback {
    public final CheckoutFragment fragment;
    public final ProductSKU sku;
    public final int mode;

    public SkuTask(CheckoutFragment fragment, ProductSKU sku, int mode) {
        this.fragment = fragment;
        this.sku = sku;
        this.mode = mode;
    }

    /** The argument is the caller's continuation; the list is ready at once. */
    @Override
    public Object invoke(Object continuation) {
        if (mode != 0) {
            return fragment.getBatchList(sku.getProductId());
        }
        List<Double> mrps = new ArrayList<>();
        try (Cursor cursor = fragment.domainContext.getAppDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT DISTINCT mrp FROM skuDetails WHERE itemId = ? AND mrp IS NOT NULL", new Object[]{sku.getProductId()})) {
            while (cursor.moveToNext()) {
                mrps.add(cursor.getDouble(0));
            }
        }
        return mrps;
    }
}
