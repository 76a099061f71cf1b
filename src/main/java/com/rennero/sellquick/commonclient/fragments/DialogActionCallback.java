package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;

/** A dialog button that runs an action (kind 2: the confirmed add to cart). */
public final class DialogActionCallback implements NoArgFunction {
    public final NoArgFunction action;
    public final int kind;

    public DialogActionCallback(NoArgFunction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
