package com.rennero.sellquick.commonclient.fragments;

import android.content.Context;

import contextual.ContextHolder;

/**
 * Context-bound component that keeps a reference to its {@link CheckoutFragment}.
 */
public final class FragmentContextWrapper extends ContextHolder {
    /**
     * The fragment stays reachable for as long as this context is held.
     */
    public final CheckoutFragment fragment;

    public FragmentContextWrapper(CheckoutFragment fragment, Context base) {
        super(base);
        this.fragment = fragment;
    }
}
