package com.rennero.sellquick.domain.cart;

/** One line of the shopping cart: a SKU with its quantity and price. */
public class ShoppingCartLineItem {
    private final String uniqueId;
    private final ProductSKU productSku;
    /** Set once the line was sent to the kitchen; it is no longer changed from the cart. */
    public boolean isSentItem;

    public ShoppingCartLineItem(String uniqueId, ProductSKU productSku) {
        this.uniqueId = uniqueId;
        this.productSku = productSku;
    }

    public ShoppingCartLineItem(String uniqueId, long productId, String name, double quantity, double price) {
        this(uniqueId, new ProductSKU(productId, name, price));
        productSku.setQuantity(quantity);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public ProductSKU getProductSku() {
        return productSku;
    }

    public long getProductId() {
        return productSku.getProductId();
    }

    public String getName() {
        return productSku.getName();
    }

    public Double getQuantity() {
        return productSku.getQuantity();
    }

    public void setQuantity(double quantity) {
        // A line with no product (a returned one) keeps the tax it was sold with on each unit.
        if (productSku.getProduct() == null && getQuantity() > 0) {
            productSku.setTaxAmount(productSku.getTaxAmount() * quantity / getQuantity());
        }
        productSku.setQuantity(quantity);
    }

    public double getPrice() {
        return productSku.getPrice();
    }

    /** quantity × price, less the line's discount (an amount, or a percentage of the line). */
    public double getTotal() {
        double gross = getQuantity() * getPrice();
        double discount = "Amount".equals(productSku.discountType()) ? productSku.discountValue() : gross * productSku.getDiscountPercent() / 100;
        return gross - discount;
    }

    /** Prices the line's tax from its product's GST rates as synced (CGST + SGST percent of the line; a tax-inclusive price holds it). */
    public void priceTax() {
        com.rennero.sellquick.product.domain.model.Product product = productSku.getProduct();
        if (product == null) {
            return;
        }
        double rate = (product.getCgstPercentage() == null ? 0 : product.getCgstPercentage()) + (product.getSgstPercentage() == null ? 0 : product.getSgstPercentage());
        double total = getTotal();
        productSku.setTaxAmount(productSku.isInclusiveTax() ? total * rate / (100 + rate) : total * rate / 100);
    }

    private com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail;
    private Boolean calculateOffer = Boolean.TRUE;
    private java.util.List<String> batches = new java.util.ArrayList<>();

    /** A new line for [productSku], found by [searchDetail], with the batches it can be sold from. */
    public ShoppingCartLineItem(ProductSKU productSku, com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, Boolean calculateOffer, java.util.List<String> batches) {
        this(java.util.UUID.randomUUID().toString(), productSku);
        this.searchDetail = searchDetail;
        this.calculateOffer = calculateOffer;
        this.batches = batches;
    }

    public com.rennero.sellquick.commondomain.viewmodels.SearchDetail getSearchDetail() {
        return searchDetail;
    }

    public Boolean getIsCalculateOffer() {
        return calculateOffer;
    }

    public java.util.List<String> getBatches() {
        return batches;
    }

    public String getCartItemKey() {
        return productSku.getCartItemKey();
    }

    // A line that clashes with a change of the cart (the conflict screen removes or refreshes it).
    private boolean conflictItem;
    private AdjustmentConflict adjustmentConflict;

    /** The line can't stay in the cart as it is (it is removed). */
    public boolean isConflictItem() {
        return conflictItem;
    }

    public void setConflictItem(boolean conflictItem) {
        this.conflictItem = conflictItem;
    }

    /** What the line's adjustment clashes with (null: nothing), judged for the app's settings [holder]. */
    public AdjustmentConflict getAdjustmentConflict(appstate.AppHolder holder) {
        return adjustmentConflict;
    }

    public void setAdjustmentConflict(AdjustmentConflict adjustmentConflict) {
        this.adjustmentConflict = adjustmentConflict;
    }

    /** Puts the line's SKU in the cart settings of the domain; answers the line. */
    public static Object applyDomainContext(ShoppingCartLineItem item, com.rennero.sellquick.domain.DomainContext domainContext, kotlin.coroutines.Continuation<?> continuation) {
        item.getProductSku().setCartContext(domainContext.cartSettings());
        return item;
    }
}
