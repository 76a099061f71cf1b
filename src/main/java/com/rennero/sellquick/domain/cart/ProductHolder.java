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

    // The sales screen's item state: the batch picked, whether the cart must be redrawn, table service.
    private Object activeBatch;
    private boolean cartRefreshRequired;

    public void setActiveBatch(Object batch) {
        activeBatch = batch;
    }

    public Object getActiveBatch() {
        return activeBatch;
    }

    public void setCartRefreshRequired(boolean required) {
        cartRefreshRequired = required;
    }

    public boolean isCartRefreshRequired() {
        return cartRefreshRequired;
    }

    public boolean isTableServiceEnabled() {
        return com.rennero.sellquick.BrandingContext.Companion.keyValueStore().getBoolean("isTableServiceEnabled");
    }
}
