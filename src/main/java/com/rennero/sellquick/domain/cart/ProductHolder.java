package com.rennero.sellquick.domain.cart;

/** The product being added to the cart, handed from the screen that picked it to the item-actions screen. */
public final class ProductHolder {
    private static final ProductHolder INSTANCE = new ProductHolder();

    private ProductSKU product;

    public static ProductHolder getInstance() {
        return INSTANCE;
    }

    public ProductSKU getProduct() {
        return product;
    }

    public void setProduct(ProductSKU product) {
        this.product = product;
    }

    public void reset() {
        product = null;
    }
}
