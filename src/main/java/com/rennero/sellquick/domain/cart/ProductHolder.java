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

    // The product picked for the SKU picker, and the state of a bill loaded into the cart.
    private com.rennero.sellquick.product.domain.model.Product pickedProduct;
    private int loadedItemCount;
    private double loadedAmount;
    private boolean billLoaded;
    private Object loadedBill;

    public void setProduct(com.rennero.sellquick.product.domain.model.Product product) {
        this.pickedProduct = product;
    }

    public com.rennero.sellquick.product.domain.model.Product getPickedProduct() {
        return pickedProduct;
    }

    /** Where the picked product's image is: its local file, else its URL. */
    public Object getImageSource() {
        if (pickedProduct == null) {
            return null;
        }
        String local = pickedProduct.getImageLocalUrl();
        return local != null && !local.isEmpty() ? new java.io.File(local) : pickedProduct.getImageUrl();
    }

    public int getLoadedItemCount() {
        return loadedItemCount;
    }

    public void setLoadedItemCount(int loadedItemCount) {
        this.loadedItemCount = loadedItemCount;
    }

    public double getLoadedAmount() {
        return loadedAmount;
    }

    public void setLoadedAmount(double loadedAmount) {
        this.loadedAmount = loadedAmount;
    }

    public boolean isBillLoaded() {
        return billLoaded;
    }

    public void setBillLoaded(boolean billLoaded) {
        this.billLoaded = billLoaded;
    }

    public Object getLoadedBill() {
        return loadedBill;
    }

    public void setLoadedBill(Object loadedBill) {
        this.loadedBill = loadedBill;
    }

    // ---- Splitting an item-actions quantity over SKU rows (MultiCallback tag 11).
    private java.util.List<com.rennero.sellquick.product.domain.model.SkuDetail> skuDetails;
    private boolean splitting;

    /** The SKU rows the picked item's quantity may be spread over. */
    public java.util.List<com.rennero.sellquick.product.domain.model.SkuDetail> getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(java.util.List<com.rennero.sellquick.product.domain.model.SkuDetail> skuDetails) {
        this.skuDetails = skuDetails;
    }

    /** True while a quantity is being spread over SKU rows. */
    public boolean isSplitting() {
        return splitting;
    }

    public void setSplitting(boolean splitting) {
        this.splitting = splitting;
    }
}
