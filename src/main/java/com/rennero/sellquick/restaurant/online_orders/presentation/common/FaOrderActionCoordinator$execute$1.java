package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import kotlin.coroutines.Continuation;

/** The action of FaOrderActionCoordinator.execute: runs the caller's call with the host. */
public final class FaOrderActionCoordinator$execute$1 implements functions.ResultCallback {
    public final functions.ResultCallback call;

    public FaOrderActionCoordinator$execute$1(functions.ResultCallback call, Continuation<?> continuation) {
        this.call = call;
    }

    @Override
    public Object invoke(Object host) {
        return call.invoke(host);
    }
}
