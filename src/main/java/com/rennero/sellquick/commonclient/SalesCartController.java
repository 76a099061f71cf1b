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
}
