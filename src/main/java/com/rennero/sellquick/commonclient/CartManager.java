package com.rennero.sellquick.commonclient;

import com.rennero.sellquick.commonclient.fragments.CartFragment;
import com.rennero.sellquick.domain.repository.ShoppingCartRepository;

/** The open cart's steps that outlive one screen: recalculation, hold mode, the held carts. */
public final class CartManager {
    public ShoppingCartRepository shoppingCartRepository;
    public AppContext appContext;
    private boolean holdMode;
    private final CurrentCart current = new CurrentCart();

    public interface ChangeListener {
        void onCartChanged();
    }

    /** The open cart, with the listener told when it changes. */
    public static final class CurrentCart {
        public ChangeListener changeListener;
    }

    public CartManager(AppContext appContext, ShoppingCartRepository shoppingCartRepository) {
        this.appContext = appContext;
        this.shoppingCartRepository = shoppingCartRepository;
    }

    /** Works out the shown cart's lines and totals again. */
    public void forceRecalculateCart() {
        CartFragment fragment = appContext == null ? null : appContext.navigation().cartFragment();
        if (fragment != null && fragment.isReady()) {
            fragment.refreshCartView();
        }
    }

    /** Whether the cart is being put on hold (rather than paid). */
    public boolean isHoldMode() {
        return holdMode;
    }

    public void setHoldMode(boolean holdMode) {
        this.holdMode = holdMode;
    }

    public CurrentCart currentCart() {
        return current;
    }

    /** The open cart. */
    public com.rennero.sellquick.domain.cart.ShoppingCart getCart() {
        return CartHolder.getCart();
    }
}
