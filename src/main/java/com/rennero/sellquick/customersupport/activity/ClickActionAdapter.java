package com.rennero.sellquick.customersupport.activity;

import com.dalnovik.library.uicomponents.AlertDialogView;
import com.dalnovik.library.uicomponents.DialogButtonListener;

import functions.NoArgFunction;

/** A dialog button that runs an action; kind 10: the action is a {@link NoArgFunction}, run on the click. */
public final class ClickActionAdapter implements DialogButtonListener {
    public final int kind;
    public final Object action;

    public ClickActionAdapter(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(AlertDialogView dialog) {
        ((NoArgFunction) action).invoke();
    }
}
