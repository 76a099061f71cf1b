/*
 * Runs when one order action's job finishes and takes the coordinator's lock for both steps. It
 * first drops the order's map entry, but only while that entry is still this execution's. It then
 * takes the order id out of runningOrderIds.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/** Completion of an order action's job: drops the order's entry (if still this one) and its running id. */
public final class FaOrderActionCoordinator$execute$3$2 implements Function1<Throwable, Unit> {
    public final FaOrderActionCoordinator coordinator;
    public final long orderId;
    public final ExecutionEntry entry;

    public FaOrderActionCoordinator$execute$3$2(FaOrderActionCoordinator coordinator, long orderId, ExecutionEntry entry) {
        this.coordinator = coordinator;
        this.orderId = orderId;
        this.entry = entry;
    }

    @Override
    public Unit invoke(Throwable cause) {
        synchronized (coordinator.lock) {
            // The identity check stops an older execution that finishes late from removing a newer
            // entry for the same order.
            if (coordinator.executionsByOrder.get(orderId) == entry) {
                coordinator.executionsByOrder.remove(orderId);
            }
            Object value;
            // Repeats, reading the value again on each pass, until k returns true for the set it
            // read and that set without orderId.
            while (!coordinator.runningOrderIds.k(value = coordinator.runningOrderIds.getValue(), SetsKt.minus((Set<?>) value, (Object) orderId))) {
            }
        }
        return Unit.INSTANCE;
    }
}
