package com.rennero.sellquick.sales.viewmodel;

import androidx.lifecycle.ViewModel;

import com.rennero.sellquick.product.domain.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The SKU picker's rows: the product's grouped SKU rows, handed to the picker when loaded. */
public class ProductSkuViewModel extends ViewModel {
    private final ArrayList rows = new ArrayList<>();

    public List getRows() {
        return rows;
    }

    public void load(Product product, HashMap skuGroupMap, List skuDetails, functions.ResultCallback onLoaded) {
        rows.clear();
        rows.addAll(skuDetails);
        onLoaded.invoke(new ArrayList<>(rows));
    }
}
