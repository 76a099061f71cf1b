package com.rennero.sellquick.sales.mappers;

import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl;
import com.rennero.sellquick.product.domain.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps a loaded bill's items (maps of productId, quantity and price, as the back end sends a bill's
 * lines) to cart SKUs; an item whose product is not on this device is left out.
 */
public final class LoadBillMapper {
    public List<ProductSKU> toSkus(DomainContext domainContext, List<Map<String, Object>> items) {
        ProductRepositoryImpl products = (ProductRepositoryImpl) domainContext.getProductRepository();
        List<ProductSKU> skus = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Product product = products.getProduct(((Number) item.get("productId")).longValue(), false);
            if (product == null) {
                continue;
            }
            ProductSKU sku = new ProductSKU(product, -1, domainContext, null);
            Object quantity = item.get("quantity");
            sku.setQuantity(quantity == null ? 1 : ((Number) quantity).doubleValue());
            Object price = item.get("price");
            if (price != null) {
                sku.setPrice(((Number) price).doubleValue());
            }
            skus.add(sku);
        }
        return skus;
    }
}
