/*
 * Runs per-order actions in a scope built on the immediate variant of the main handler dispatcher.
 * execute wraps the caller's call and delegates to executeInternal. Under lock, executeInternal
 * either returns the deferred already stored for the id or creates a deferred, a lazy job, an
 * ExecutionEntry and a running-set entry, then starts the job. holdAsRecentlyCompleted adds the id
 * to recentOrderIds and keeps one launched job per id in recentlyCompleted.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import androidx.compose.ui.text.font.q_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.L_2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.F_2;
import kotlinx.coroutines.O;
import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.Y0_2;
import kotlinx.coroutines.flow.u_2;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.internal.r_2;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.z0_2;

/**
 * Runs order actions in its own coroutine scope.
 *
 * Concurrent executions for the same order id share one deferred result. The ids of orders
 * whose action is running and of orders held as recently completed are published as state flows.
 */
public final class FaOrderActionCoordinator {
    public final Y0_2 runningOrderIds;

    public final K0_2 runningOrderIdsFlow;

    /**
     * Held across the whole lookup, create and store sequence in executeInternal, so two callers
     * for one id cannot both miss the map and create separate entries.
     */
    public final Object lock = new Object();

    public final LinkedHashMap executionsByOrder = new LinkedHashMap();

    public final Y0_2 recentOrderIds;

    public final K0_2 recentOrderIdsFlow;

    public final LinkedHashMap recentlyCompleted = new LinkedHashMap();

    public final kotlinx.coroutines.internal.d_2 scope;

    public FaOrderActionCoordinator() {
        super();
        Set emptySet = EmptySet.INSTANCE;
        this.runningOrderIds = u_2.c(emptySet);
        this.runningOrderIdsFlow = new K0_2(this.runningOrderIds);
        this.recentOrderIds = u_2.c(emptySet);
        this.recentOrderIdsFlow = new K0_2(this.recentOrderIds);

        q_2 handler = new q_2(2);
        z0_2 job = io.reactivex.internal.util.c_2.b();
        scheduling.BackgroundScheduler defaultScheduler = O.a;
        // Every coroutine launched here runs in this scope: the job from c_2.b(), the immediate
        // main handler dispatcher, and handler q_2(2).
        this.scope = F_2.a(kotlin.coroutines.e_2.t(job, ((mainthread.MainHandlerDispatcher) r_2.a).immediate).plus(handler));
    }

    /**
     * Runs the action for [orderId] unless one is already in flight; in that case the in-flight
     * call's deferred is returned instead.
     */
    public final h0_2 execute(actions.OrderActionHost resourceProvider, long orderId, functions.ResultCallback call) {
        // The caller's call goes in as the source argument, wrapped in $execute$1; $execute$2
        // fills the other callback slot.
        return executeInternal(resourceProvider, orderId, new FaOrderActionCoordinator$execute$1(call, null), new FaOrderActionCoordinator$execute$2(1, null));

    }

    public final h0_2 executeInternal(final actions.OrderActionHost resourceProvider, final long orderId, functions.ResultCallback source, functions.ResultCallback call) {
        final h0_2 deferred;
        synchronized (this.lock) {
            ExecutionEntry element = (ExecutionEntry) this.executionsByOrder.get(orderId);
            if (element != null) {
                return element.deferred;
            }
            i0_2 completable = kotlin.coroutines.e_2.a();
            deferred = completable;
            final ExecutionEntry executionEntry = new ExecutionEntry(completable);
            // CoroutineStart.LAZY keeps the body from running until start() below, so by then the
            // entry is in executionsByOrder and the id is in runningOrderIds.
            o0_2 job = kotlin.reflect.jvm.internal.calls.c_2.i(this.scope, null, CoroutineStart.LAZY, new FaOrderActionCoordinator$execute$3$container$1(resourceProvider, completable, call, source, null), 1);

            job.G(new FaOrderActionCoordinator$execute$3$2(this, orderId, executionEntry));

            this.executionsByOrder.put(orderId, executionEntry);
            // add the order id to the running set atomically
            Y0_2 running = this.runningOrderIds;
            Object value;
            // Re-reads value on each pass and repeats until k accepts the old and new sets, so an
            // id added meanwhile by another writer is kept.
            while (!running.k(value = running.getValue(), L_2.i((Set) value, orderId))) {
            }

            job.start();
        }
        return deferred;
    }

    public final void holdAsRecentlyCompleted(long orderId) {
        Map recentlyCompleted = this.recentlyCompleted;
        // The earlier job for this id is taken out and b(null) is called on it before the new one
        // is stored, so the map keeps one job per id.
        h0_2 deferredHide = (h0_2) recentlyCompleted.remove(Long.valueOf(orderId));
        if (deferredHide != null) {
            deferredHide.b(null);
        }
        // add the order id to the recent set atomically
        Y0_2 recent;
        Object value;
        do {
            recent = this.recentOrderIds;
        } while (!recent.k(value = recent.getValue(), L_2.i((Set) value, orderId)));
        Long key = orderId;
        FaOrderActionCoordinator$holdAsRecentlyCompleted$2 block = new FaOrderActionCoordinator$holdAsRecentlyCompleted$2(this, orderId, null);
        recentlyCompleted.put(key, kotlin.reflect.jvm.internal.calls.c_2.i(this.scope, null, null, block, 3));
    }
}
