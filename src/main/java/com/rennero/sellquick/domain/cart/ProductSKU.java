package com.rennero.sellquick.domain.cart;

import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.product.domain.model.Product;

/** A sellable product, with the batch picked for it (-1 for none). */
public class ProductSKU {
    private final Product product;
    private final int batchIndex;

    public ProductSKU(Product product, int batchIndex, DomainContext domainContext, Object batchDetails) {
        this.product = product;
        this.batchIndex = batchIndex;
    }

    public Product getProduct() {
        return product;
    }

    public int getBatchIndex() {
        return batchIndex;
    }

    public long getProductId() {
        return product.getId();
    }

    public String getName() {
        return product.getName();
    }

    public double getPrice() {
        return product.getPrice() == null ? 0 : product.getPrice();
    }

    /** 0 when the product has no minimum selling price. */
    public double getMinSellingPrice() {
        return product.getMinSellingPrice() == null ? 0 : product.getMinSellingPrice();
    }

    /** Whether prices below the minimum selling price are refused. */
    public boolean isMinPriceValidated() {
        return Boolean.TRUE.equals(product.getValidateMinSellingPrice());
    }

    public double getStock() {
        return product.getStock() == null ? 0 : product.getStock();
    }

    public boolean isNegativeStockAllowed() {
        return Boolean.TRUE.equals(product.getAllowNegativeStock());
    }

    /** Sold in units that convert (a price per unit of measure). */
    public boolean hasUnitOfMeasure() {
        return product.isUnitConversionAllowed();
    }
}
