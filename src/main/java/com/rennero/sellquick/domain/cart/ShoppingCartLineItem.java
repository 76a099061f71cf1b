package com.rennero.sellquick.domain.cart;

/** One line of the shopping cart: a product, its quantity and unit price. */
public class ShoppingCartLineItem {
    private final String uniqueId;
    private final long productId;
    private final String name;
    private double quantity;
    private double price;

    public ShoppingCartLineItem(String uniqueId, long productId, String name, double quantity, double price) {
        this.uniqueId = uniqueId;
        this.productId = productId;
        this.name = name;
        this.quantity = quantity;
        this.price = price;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public long getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotal() {
        return quantity * price;
    }
}
