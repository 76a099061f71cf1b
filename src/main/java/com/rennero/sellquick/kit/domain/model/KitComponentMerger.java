package com.rennero.sellquick.kit.domain.model;

import com.rennero.sellquick.domain.cart.ProductSKU;

import java.util.ArrayList;
import java.util.List;

/** Adds a kit's items to the same kit's line already in the cart. */
public final class KitComponentMerger {
    private KitComponentMerger() {
    }

    /** [existing] takes [added]'s items: quantities of an item in both are summed, new items appended. */
    public static void merge(ProductSKU existing, ProductSKU added) {
        List<ProductSKU> merged = new ArrayList<>();
        for (ProductSKU item : existing.getKitComponents()) {
            ProductSKU copy = new ProductSKU(item.getProductId(), item.getName(), item.getPrice());
            copy.setQuantity(item.getQuantity());
            merged.add(copy);
        }
        for (ProductSKU item : added.getKitComponents()) {
            ProductSKU same = null;
            for (ProductSKU m : merged) {
                if (m.getProductId() == item.getProductId()) {
                    same = m;
                }
            }
            if (same != null) {
                same.setQuantity(same.getQuantity() + item.getQuantity());
            } else {
                ProductSKU copy = new ProductSKU(item.getProductId(), item.getName(), item.getPrice());
                copy.setQuantity(item.getQuantity());
                merged.add(copy);
            }
        }
        existing.setKitComponents(merged);
    }
}
