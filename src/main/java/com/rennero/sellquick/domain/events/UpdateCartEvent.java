package com.rennero.sellquick.domain.events;

/** A cart change sent to the back office: the invoice prefix and the cart it is about. */
public class UpdateCartEvent {
    public final String invoicePrefix;
    public final String shoppingCartUUID;

    public UpdateCartEvent(String invoicePrefix, String shoppingCartUUID) {
        this.invoicePrefix = invoicePrefix;
        this.shoppingCartUUID = shoppingCartUUID;
    }
}
