package com.rennero.sellquick.commonclient.itemActions.model;

/** The item an item-actions load is for (a cart SKU is one): only its product id is read. */
public interface ItemActionsUiModel {
    long getProductId();
}
