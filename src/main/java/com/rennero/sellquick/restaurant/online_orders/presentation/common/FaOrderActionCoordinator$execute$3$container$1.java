package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of one order action: runs the action with the host, then the after-step, and
 * completes the shared deferred with the result (or the failure).
 */
public final class FaOrderActionCoordinator$execute$3$container$1 implements Function2<Object, Object, Object> {
    public final actions.OrderActionHost host;
    public final kotlinx.coroutines.i0_2 completable;
    public final functions.ResultCallback after;
    public final functions.ResultCallback action;

    public FaOrderActionCoordinator$execute$3$container$1(actions.OrderActionHost host, kotlinx.coroutines.i0_2 completable,
            functions.ResultCallback after, functions.ResultCallback action, Continuation<?> continuation) {
        this.host = host;
        this.completable = completable;
        this.after = after;
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            Object result = action.invoke(host);
            after.invoke(result);
            completable.complete(result);
        } catch (RuntimeException e) {
            completable.completeExceptionally(e);
        }
        return Unit.INSTANCE;
    }
}
