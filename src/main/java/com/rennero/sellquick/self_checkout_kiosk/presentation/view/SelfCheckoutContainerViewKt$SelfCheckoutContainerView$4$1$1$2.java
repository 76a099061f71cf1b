package com.rennero.sellquick.self_checkout_kiosk.presentation.view;

import functions.NoArgFunction;
import functions.ResultCallback;

/** Hands the end of a kiosk line step (e.g. a line's new quantity taken) on to the screen's callback, with no value. */
public final class SelfCheckoutContainerViewKt$SelfCheckoutContainerView$4$1$1$2 implements NoArgFunction {
    public final ResultCallback callback;

    public SelfCheckoutContainerViewKt$SelfCheckoutContainerView$4$1$1$2(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        return callback.invoke(null);
    }
}
