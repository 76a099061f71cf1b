/*
 * Builds a cart SKU for a product and one of its SKU row indexes. When the index falls inside the
 * product's rows, the SKU takes that row's id, index, batch id, number, barcode, expiry, supplier
 * and location, and the row's price when it has one. Otherwise no row fields are set and the
 * product's price stands. A scanned weight sets the quantity ahead of the mapping's quantity; with
 * neither, the quantity stays 1.
 */
package com.rennero.sellquick.domain.cart;

import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo;
import com.rennero.sellquick.product.domain.model.Product;
import com.rennero.sellquick.product.domain.model.SkuDetail;

import java.util.List;

/**
 * The cart SKU for a picked row of a product: the row's batch, price and stock details; a weighed
 * scan's weight, or the mapping's quantity, as its quantity.
 */
public final class ProductSkuFactory {
    private ProductSkuFactory() {
    }

    public static ProductSKU create(Product product, int index, SearchDetail searchDetail, DomainContext context, MappingInfo mappingInfo) {
        ProductSKU sku = new ProductSKU(product, index, context, null);
        List<SkuDetail> details = product.getSkuDetails();
        // Skips a null row list, index -1 and any index past the end (index 3 with 3 rows).
        if (details != null && index >= 0 && index < details.size()) {
            SkuDetail detail = details.get(index);
            sku.setSkuDetail(detail);
            sku.setSkuId(detail.getId());
            sku.setSkuIndex(index);
            // A row with no batch id gets an empty string rather than null.
            sku.setBatchId(detail.getBatchId() == null ? "" : detail.getBatchId());
            sku.setSkuNo(detail.getSkuNo());
            sku.setBarCode(detail.getBarCode());
            sku.setExpiresAt(detail.getExpiresAt());
            sku.setSupplierId(detail.getSupplierId());
            sku.setLocationId(detail.getLocationId());
            // The line price changes, but getItemPrice keeps the product's price.
            if (detail.getPrice() != null) {
                sku.setPrice(detail.getPrice());
            }
        }
        Double weight = searchDetail == null || searchDetail.getWeighableFieldDetails() == null ? null : searchDetail.getWeighableFieldDetails().getWeight();
        // A weight of 0.75 becomes the quantity even when a mapping is also given.
        if (weight != null) {
            sku.setQuantity(weight);
        } else if (mappingInfo != null) {
            sku.setQuantity(mappingInfo.getQuantity());
        }
        return sku;
    }
}
