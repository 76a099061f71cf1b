package com.rennero.sellquick.domain.cart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The cart being sold: its lines, and, for a cart recalled from a held or saved order, that
 * order's reference id (0 for a new cart). A pending cart still waits for its saved order.
 */
public class ShoppingCart {
    private final List<ShoppingCartLineItem> lineItems = new ArrayList<>();
    private long referenceId;
    private boolean pending;
    private boolean locked;
    private long priceLevelId;
    private boolean manualPriceLevel;
    private double orderDiscount;
    /** Set while the cart is in checkout (the sales screen clears it when checkout returns). */
    public boolean checkoutStarted;
    /** Each line's number as the back end knows it, by the line's id. */
    private final LinkedHashMap<Integer, Integer> lineNumbers = new LinkedHashMap<>();

    public List<ShoppingCartLineItem> getLineItems() {
        return lineItems;
    }

    /** The lines, as a collection. */
    public Collection<ShoppingCartLineItem> values() {
        return lineItems;
    }

    public LinkedHashMap<Integer, Integer> getLineNumbers() {
        return lineNumbers;
    }

    public boolean isEmpty() {
        return lineItems.isEmpty();
    }

    public void addLineItem(ShoppingCartLineItem lineItem) {
        if (lineItem.getProductSku().getCartItemKey() == null) {
            lineItem.getProductSku().setCartItemKey(String.valueOf(nextRow++));
        }
        lineItems.add(lineItem);
    }

    public ShoppingCartLineItem removeLineItem(int index) {
        return lineItems.remove(index);
    }

    public long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /** A locked cart (being paid or posted) takes no changes. */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** The bill's price level (0: none). */
    public long getPriceLevelId() {
        return priceLevelId;
    }

    public void setPriceLevelId(long priceLevelId) {
        this.priceLevelId = priceLevelId;
    }

    /** Whether the bill's level was typed in by hand rather than picked from the list. */
    public boolean isManualPriceLevel() {
        return manualPriceLevel;
    }

    public void setManualPriceLevel(boolean manualPriceLevel) {
        this.manualPriceLevel = manualPriceLevel;
    }

    /**
     * The discount on the whole bill: in percentage mode that percentage of the bill as it stands now (as the
     * discount screen's result takes it: the bill total less what the discount does not apply to), else the amount given.
     */
    public double getOrderDiscountTotal() {
        if (!"Percentage".equals(discountMode) || discountPercentage == 0) {
            return orderDiscount;
        }
        return (getBillTotal() - getExcludedAmount()) * discountPercentage / 100;
    }

    /** The bill before its discount: the lines' totals, with the tax of each line whose price excludes it. */
    public double getBillTotal() {
        double total = getBillAmount();
        for (ShoppingCartLineItem line : lineItems) {
            total += excludedTax(line);
        }
        return total;
    }

    /** A line's tax when its price excludes it (0 when the price holds it). */
    private static double excludedTax(ShoppingCartLineItem line) {
        return line.getProductSku().isInclusiveTax() ? 0 : line.getProductSku().getTaxAmount();
    }

    /** Whether the lines' prices include tax (the first line's say). */
    public boolean isTaxInclusive() {
        return !lineItems.isEmpty() && lineItems.get(0).getProductSku().isInclusiveTax();
    }

    /** What a bill discount does not apply to: the lines of products that take no discount, with their tax when their prices exclude it. */
    public double getExcludedAmount() {
        double excluded = 0;
        for (ShoppingCartLineItem line : lineItems) {
            com.rennero.sellquick.product.domain.model.Product product = line.getProductSku().getProduct();
            if (product != null && Boolean.FALSE.equals(product.getDiscountApplicable())) {
                excluded += line.getTotal() + excludedTax(line);
            }
        }
        return excluded;
    }

    public void setOrderDiscount(double orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    /** What the lines' own discounts take off. */
    public double getItemDiscountTotal() {
        double discount = 0;
        for (ShoppingCartLineItem line : lineItems) {
            discount += line.getQuantity() * line.getPrice() - line.getTotal();
        }
        return discount;
    }

    /** The bill total less the bill discount. */
    public double getTotal() {
        return getBillTotal() - getOrderDiscountTotal();
    }

    /** Empties the cart and drops its reference to a saved order and to the order it billed. */
    public void reset() {
        lineItems.clear();
        referenceId = 0;
        orderToBill = false;
        restaurantOrderId = 0;
        pending = false;
        orderDiscount = 0;
        discountPercentage = 0;
    }

    private final String shoppingCartUUID = java.util.UUID.randomUUID().toString();
    private boolean approvalGranted;
    private Runnable changeListener;

    public String getShoppingCartUUID() {
        return shoppingCartUUID;
    }

    /** A manager approved what this cart asked for. */
    public void markApprovalGranted() {
        approvalGranted = true;
    }

    /** The screen showing the cart, told by {@link #refresh}. */
    public void setChangeListener(Runnable changeListener) {
        this.changeListener = changeListener;
    }

    /** Tells the screen showing the cart to show it again. */
    public void refresh() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    private int nextRow;
    private boolean loadSalesOrder;
    private String cartContext = "Invoice";

    /** Whether the cart was loaded from a sales order (its lines count against the order). */
    public boolean isLoadSalesOrder() {
        return loadSalesOrder;
    }

    public void setLoadSalesOrder(boolean loadSalesOrder) {
        this.loadSalesOrder = loadSalesOrder;
    }

    /** The kind of document the cart makes ("Invoice", "Return" …); its lines carry it. */
    public String getCartContext() {
        return cartContext;
    }

    private com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress deliveryAddress;

    /** Where the order is delivered (null: not delivered). */
    public com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    // The cart's customer, set by the checkout's customer step.
    private com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customer;

    public com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel getCustomer() {
        return customer;
    }

    /** Puts the cart on this customer and redraws it; answers the lines. */
    public Object updateCustomer(List<ShoppingCartLineItem> lineItems, com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customer,
            com.rennero.sellquick.domain.DomainContext domainContext, String sourceTag, kotlin.coroutines.Continuation<?> continuation) {
        this.customer = customer;
        refresh();
        return lineItems;
    }

    // The checkout toolbar's actions: notes, the bill discount, the bill's amounts, delivery and recall.
    private String transactionNote;
    private final KitchenNote kitchenNote = new KitchenNote();
    private double discountPercentage;
    private String discountMode = "Percentage";
    private boolean orderToBill;
    private boolean customerRequired;
    private com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail returnDetail;

    /** A cart recalled from a held or saved order (it has that order's reference id). */
    public boolean isRecalled() {
        return referenceId != 0;
    }

    public String getTransactionNote() {
        return transactionNote;
    }

    public void setTransactionNote(String transactionNote) {
        this.transactionNote = transactionNote;
    }

    /** The note the kitchen gets with the order. */
    public KitchenNote getKitchenNote() {
        return kitchenNote;
    }

    public static final class KitchenNote {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public boolean hasBillDiscount() {
        return orderDiscount != 0 || discountPercentage != 0;
    }

    public void clearBillDiscount() {
        orderDiscount = 0;
        discountPercentage = 0;
    }

    /** A bill discount of [percentage] of the bill amount. */
    public void setDiscountPercentage(double percentage) {
        discountPercentage = percentage;
        discountMode = "Percentage";
        orderDiscount = getBillAmount() * percentage / 100;
    }

    /** A bill discount of [amount]. */
    public void setDiscountAmount(double amount) {
        discountPercentage = 0;
        discountMode = "Amount";
        orderDiscount = amount;
    }

    /** The lines' totals before the bill discount. */
    public double getBillAmount() {
        double total = 0;
        for (ShoppingCartLineItem line : lineItems) {
            total += line.getTotal();
        }
        return total;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountAmount() {
        return getOrderDiscountTotal();
    }

    /** The tax the lines carry (their tax amounts). */
    public double getTotalTax() {
        double tax = 0;
        for (ShoppingCartLineItem line : lineItems) {
            tax += line.getProductSku().getTaxAmount();
        }
        return tax;
    }

    /** "Percentage" or "Amount": how the bill discount was given. */
    public String getDiscountMode() {
        return discountMode;
    }

    /** A cart made from an order that is now billed; it is shipped rather than delivered. */
    public boolean isOrderToBill() {
        return orderToBill;
    }

    public void setOrderToBill(boolean orderToBill) {
        this.orderToBill = orderToBill;
    }

    /** The restaurant order an order-to-bill cart bills (its order id; its sale names it). */
    public long restaurantOrderId;

    /** Whether the sale needs a named customer (not the walk-in one), e.g. for delivery. */
    public boolean requiresCustomer() {
        return customerRequired;
    }

    public void setCustomerRequired(boolean customerRequired) {
        this.customerRequired = customerRequired;
    }

    /** The bill a return cart takes its lines from (null for a sale). */
    public com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail getReturnDetail() {
        return returnDetail;
    }

    public void setReturnDetail(com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail returnDetail) {
        this.returnDetail = returnDetail;
    }

    // Bill discount as the discount screen returns it (MultiCallback tag 11): mode and percent kept as given.
    public void setDiscountMode(String discountMode) {
        this.discountMode = discountMode;
    }

    public void setDiscountPercentValue(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }
}
