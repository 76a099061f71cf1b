package com.rennero.sellquick.commondomain.models;

/** An order the back office keeps for a held cart. */
public class Order {
    private final long id;
    private final String shoppingCartUUID;

    public Order(long id, String shoppingCartUUID) {
        this.id = id;
        this.shoppingCartUUID = shoppingCartUUID;
    }

    public long getId() {
        return id;
    }

    public String getShoppingCartUUID() {
        return shoppingCartUUID;
    }

    /** "Invoice" for a sale, "Order" for a sales order. */
    private String documentType = "Invoice";

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
}
