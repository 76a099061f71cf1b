package com.rennero.sellquick.commonclient.helpers;

import android.content.DialogInterface;

import com.dalnovik.library.uicomponents.ButtonCallback;
import com.dalnovik.library.uicomponents.DialogAction;
import com.dalnovik.library.uicomponents.ProgressHud;

import functions.NoArgFunction;

/**
 * Button of the error dialog that ProgressHud opens (kind 10): closes the hud and drops its pending
 * timeout, then runs the caller's callback.
 */
public final class DialogActionHandler implements ButtonCallback {
    public final int kind;
    public final ProgressHud hud;
    public final NoArgFunction callback;

    public DialogActionHandler(int kind, ProgressHud hud, NoArgFunction callback) {
        this.kind = kind;
        this.hud = hud;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, DialogAction which) {
        hud.dismissAndCancelTimeout();
        callback.invoke();
    }
}
