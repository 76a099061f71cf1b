/*
 * Handles confirmation of a product found by barcode scan. It loads the product for the scanned
 * SKU and places it in ProductHolder, then opens the SKU selection sheet with the scan details.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.os.Bundle;

import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.cart.ProductHolder;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.product.data.repository.ProductRepository;
import com.rennero.sellquick.product.domain.model.Product;
import com.dalnovik.library.uicomponents.ActionDialog;
import com.dalnovik.library.uicomponents.DialogActionListener;

import app.dalbevio.ProductSkuFragment;

public final class BarcodeScanSelectionCallback implements DialogActionListener {
    public final CheckoutFragment fragment;
    public final SearchDetail searchDetail;
    public final ProductSKU item;

    public BarcodeScanSelectionCallback(CheckoutFragment fragment, SearchDetail searchDetail, ProductSKU item) {
        this.fragment = fragment;
        this.searchDetail = searchDetail;
        this.item = item;
    }

    @Override
    public final void onProductConfirmed(ActionDialog dialog) {
        CheckoutFragment checkoutFragment = fragment;
        // The SKU's product id is resolved through the fragment's repository, cast to
        // ProductRepository.
        Product product = ((ProductRepository) checkoutFragment.productRepository).getProduct(item.getProductId(), true);
        // Set on the shared holder before the sheet is created, so it is in place when
        // ProductSkuFragment is shown.
        ProductHolder.getInstance().setProduct(product);
        Bundle bundle = new Bundle();
        // The search detail travels under fromBarCodeScan, and isManualSelection is always true
        // from this path.
        bundle.putSerializable("fromBarCodeScan", searchDetail);
        bundle.putBoolean("isManualSelection", true);
        ProductSkuFragment.newInstance(bundle).show(checkoutFragment.getChildFragmentManager(), "");
        // The confirmation dialog is dismissed only after the sheet has been shown.
        dialog.dismiss();
    }
}
