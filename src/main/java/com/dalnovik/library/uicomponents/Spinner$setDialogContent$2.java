/*
 * Wraps one ProgressHud as a no-argument function whose invoke shows that hud's dialog, so the
 * show step can be passed along and run later.
 */
package com.dalnovik.library.uicomponents;

import functions.NoArgFunction;
import kotlin.Unit;

/** Shows the hud's dialog (run by ProgressHud.runWithDimmedWindow). */
public final class Spinner$setDialogContent$2 implements NoArgFunction {
    public final ProgressHud hud;

    public Spinner$setDialogContent$2(ProgressHud hud) {
        this.hud = hud;
    }

    @Override
    public final Object invoke() {
        hud.dialog.show();
        return Unit.INSTANCE;
    }
}
