/*
 * Is the after-step that FaOrderActionCoordinator.execute runs on an action's result; it ignores
 * that result.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The after-action step of FaOrderActionCoordinator.execute: nothing beyond the result (arity 1). */
public final class FaOrderActionCoordinator$execute$2 implements functions.ResultCallback {
    public final int arity;

    public FaOrderActionCoordinator$execute$2(int arity, Continuation<?> continuation) {
        this.arity = arity;
    }

    @Override
    public Object invoke(Object result) {
        // Returns Unit for any result, so nothing happens between the action and the completion of
        // its deferred.
        return Unit.INSTANCE;
    }
}
