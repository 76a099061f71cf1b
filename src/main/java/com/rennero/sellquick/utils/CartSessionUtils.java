package com.rennero.sellquick.utils;

import com.rennero.sellquick.commonclient.fragments.CartSession;

import kotlin.coroutines.Continuation;

/** Cart session helpers of the checkout steps. */
public final class CartSessionUtils {
    public static final CartSessionUtils INSTANCE = new CartSessionUtils();

    private CartSessionUtils() {
    }

    /**
     * Tells the session's listeners that the cart was reloaded; the answer is whether the session is an
     * exchange (its cart holds what a paid return is exchanged for), which delivery and held invoices stop on.
     */
    public Object refresh(CartSession cartSession, Continuation<?> continuation) {
        cartSession.getState().refreshSignal.emit();
        return cartSession.isExchangeMode();
    }
}
