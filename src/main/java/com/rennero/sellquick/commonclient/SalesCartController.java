package com.rennero.sellquick.commonclient;

import androidx.fragment.app.Fragment;

/** Drives the sales screen's cart from the fragment that shows it. */
public class SalesCartController {
    private final Fragment fragment;

    public SalesCartController(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The fragment the cart is shown in; its sheets and dialogs go on its child fragment manager. */
    public Fragment getFragment() {
        return fragment;
    }

    /** The cart list's controller (table orders, item search), when the fragment is a checkout fragment. */
    public com.rennero.sellquick.commonclient.fragments.ItemListController getItemListController() {
        return fragment instanceof com.rennero.sellquick.commonclient.fragments.CheckoutFragment
                ? itemListController((com.rennero.sellquick.commonclient.fragments.CheckoutFragment) fragment) : null;
    }

    private com.rennero.sellquick.commonclient.fragments.ItemListController itemListController;

    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    /** The cart's own settings: the action buttons it adds to the condensed ones. */
    public static final class Settings {
        public final java.util.ArrayList<com.dalnovik.library.ui.customAppBar.AppBarAction> actionButtons = new java.util.ArrayList<>();
    }

    private com.rennero.sellquick.commonclient.fragments.ItemListController itemListController(
            com.rennero.sellquick.commonclient.fragments.CheckoutFragment checkout) {
        if (itemListController == null) itemListController = new com.rennero.sellquick.commonclient.fragments.ItemListController(checkout);
        return itemListController;
    }

    // Line changes: the cart fragment the sales screen shows, its session and the changed line's row.
    public com.rennero.sellquick.commonclient.fragments.CartFragment getHostFragment() {
        return (com.rennero.sellquick.commonclient.fragments.CartFragment) fragment;
    }

    /** The kind of cart being sold (Invoice, Return ...). */
    public String getSessionName() {
        return getHostFragment().transactionMode();
    }

    /** Redraws a changed line's row. */
    public void updateLineItem(com.rennero.sellquick.domain.cart.ShoppingCartLineItem lineItem) {
        getHostFragment().cartHolder.refreshItem(lineItem);
    }
}
