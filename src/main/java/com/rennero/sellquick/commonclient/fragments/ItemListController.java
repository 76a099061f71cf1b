package com.rennero.sellquick.commonclient.fragments;

/** Refreshes or scrolls to one row of the checkout fragment's cart list. */
public final class ItemListController {
    public final CheckoutFragment fragment;
    public boolean isEditing;

    public ItemListController(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    public void refreshItem(int index) {
        fragment.cartAdapter.notifyItemChanged(fragment.cartAdapter.toAdapterPosition(index));
    }

    public void scrollToItem(int index) {
        fragment.recyclerView.scrollToPosition(fragment.cartAdapter.toAdapterPosition(index));
    }
}
