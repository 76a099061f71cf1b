package com.rennero.sellquick.domain.events;

/** A checkout of the open cart: the register's invoice and order prefixes and the cart being sold. */
public class CheckoutEvent {
    public final String invoicePrefix;
    public final String orderPrefix;
    public final String shoppingCartUuid;

    public CheckoutEvent(String invoicePrefix, String orderPrefix, String shoppingCartUuid) {
        this.invoicePrefix = invoicePrefix;
        this.orderPrefix = orderPrefix;
        this.shoppingCartUuid = shoppingCartUuid;
    }
}
