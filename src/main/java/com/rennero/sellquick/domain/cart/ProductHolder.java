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

    /** Drops the product, the line it stood for and the add counts. */
    public void reset() {
        product = null;
        currentItem = null;
        currentIndex = -1;
        pendingCount = 0;
        activeCount = 0;
    }

    public static ProductHolder instance() {
        return INSTANCE;
    }

    private ShoppingCartLineItem currentItem;
    private int currentIndex = -1;
    /** Items of a multi-item add still to come, and item-action screens still open. */
    private int pendingCount;
    private int activeCount;
    private boolean parallelAddEnabled;

    public ShoppingCartLineItem getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(ShoppingCartLineItem currentItem) {
        this.currentItem = currentItem;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    /** Whether a second item may be added while one is still being reserved. */
    public boolean isParallelAddEnabled() {
        return parallelAddEnabled;
    }

    public void setParallelAddEnabled(boolean parallelAddEnabled) {
        this.parallelAddEnabled = parallelAddEnabled;
    }
}
