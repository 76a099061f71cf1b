package com.rennero.sellquick.commonclient.fragments;

import java.util.ArrayList;
import java.util.List;

/** The cart's session state; its refresh signal tells listeners that the cart was reloaded. */
public final class CartSession {
    private final State state = new State();

    public State getState() {
        return state;
    }

    // The kiosk's side: whether the cart is an exchange, and the cart's client id for approvals.
    private boolean exchangeMode;
    /** Gives the cart's client id (the cart fragment points it at its cart's UUID). */
    public java.util.function.Supplier<String> entityClientUid = () -> null;

    public boolean isExchangeMode() {
        return exchangeMode;
    }

    public void setExchangeMode(boolean exchangeMode) {
        this.exchangeMode = exchangeMode;
    }

    public String getEntityClientUid() {
        return entityClientUid.get();
    }

    public static final class State {
        public final Signal refreshSignal = new Signal();
        /** Told when the cart's lines or customer changed. */
        public final Signal cartUpdates = new Signal();
    }

    public static final class Signal {
        private final List<Runnable> listeners = new ArrayList<>();

        public void listen(Runnable listener) {
            listeners.add(listener);
        }

        public void notifyChanged() {
            emit();
        }

        public void emit() {
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        }
    }
}
