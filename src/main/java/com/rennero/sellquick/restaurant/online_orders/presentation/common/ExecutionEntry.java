package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.i0_2;

/**
 * Entry for an order whose action is in flight in {@link FaOrderActionCoordinator}; holds the
 * deferred that the action completes.
 */
public final class ExecutionEntry {
    /**
     * Every caller that asks for the same order while the action runs gets this one result.
     */
    public final h0_2 deferred;

    public ExecutionEntry(i0_2 deferred) {
        super();
        this.deferred = deferred;
    }

}
