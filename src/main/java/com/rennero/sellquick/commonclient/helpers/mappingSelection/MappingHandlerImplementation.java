package com.rennero.sellquick.commonclient.helpers.mappingSelection;

import com.rennero.sellquick.commonclient.fragments.CheckoutFragment;

import java.util.List;

import functions.NoArgFunction;

/** Walks the lines of a table order that still need a batch, one at a time; [callback] runs when none is left. */
public class MappingHandlerImplementation {
    public final CheckoutFragment checkoutFragment;
    public boolean inProgress;

    public MappingHandlerImplementation(CheckoutFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    public void processNext(List pendingMappings, NoArgFunction callback) {
        if (pendingMappings.isEmpty()) {
            inProgress = false;
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        inProgress = true;
    }
}
