package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.sales.stockservice.LiveStockService;

/** Holds the checkout fragment's cart list UI. */
public final class CartHolder {
    public final CheckoutFragment host;
    public final ItemListController itemListController;

    public CartHolder(CheckoutFragment host) {
        this.host = host;
        this.itemListController = new ItemListController(host);
    }

    /** Redraws the row of this line, when it is still in the cart. */
    public void refreshItem(ShoppingCartLineItem lineItem) {
        int index = host.cart.getLineItems().indexOf(lineItem);
        if (index >= 0) {
            itemListController.refreshItem(index);
        }
    }

    /** The back end gave back a line's reserved stock: the list is drawn again from the cart. */
    public void onStockReleased(LiveStockService service) {
        host.refreshCartView();
    }

    /** Leaves row selection: no row is highlighted, edit mode ends and the toolbar shows the cart's actions. */
    public void clearSelection(CheckoutFragment.CartToolbar toolbar) {
        host.cartItemAdapter.targetPosition = -1;
        itemListController.isEditing = false;
        itemListController.refresh();
        host.setToolbarState(true, false);
    }

    public void showError(String message) {
        host.messagesUtil.showError(message);
    }
}
