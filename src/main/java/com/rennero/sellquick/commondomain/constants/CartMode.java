package com.rennero.sellquick.commondomain.constants;

/** What a cart mode ("Invoice", "Order", "Return") means to the back end's approvals. */
public final class CartMode {
    private CartMode() {
    }

    /** The approval tag for taking a line out of a cart in [cartMode] (e.g. "INVOICE_REMOVE_LINE_ITEM_FROM_CART"). */
    public static String getApprovalTagForLineItemRemoveByCartMode(String cartMode) {
        switch (cartMode == null ? "" : cartMode) {
            case "Order":
                return "ORDER_REMOVE_LINE_ITEM_FROM_CART";
            case "Return":
                return "RETURN_REMOVE_LINE_ITEM_FROM_CART";
            default:
                return "INVOICE_REMOVE_LINE_ITEM_FROM_CART";
        }
    }

    /** The approval entity of a cart in [cartMode]: 1 invoice, 2 sales order, 3 return (an exchange is 6). */
    public static String getApprovalEntityIdByCartMode(String cartMode) {
        switch (cartMode == null ? "" : cartMode) {
            case "Order":
                return "2";
            case "Return":
                return "3";
            default:
                return "1";
        }
    }
}
