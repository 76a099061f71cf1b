package com.rennero.sellquick.performance;

import android.os.SystemClock;

/** Times a user flow: begin marks its start, elapsed tells how long it has run. */
public final class PerformanceTracker {
    private static volatile long startedAt = -1;

    private PerformanceTracker() {
    }

    public static void begin() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public static long elapsed() {
        return startedAt < 0 ? -1 : SystemClock.elapsedRealtime() - startedAt;
    }

    /** Logs one cart step ([event], e.g. REMOVE_ITEM) with its cart, line, customer and the time since begin. */
    public static void track(String event, String sessionName, com.rennero.sellquick.domain.cart.ShoppingCart cart,
                             com.rennero.sellquick.domain.cart.ShoppingCartLineItem lineItem, long customerId) {
        android.util.Log.i("PerformanceTracker", event + " session=" + sessionName + " cart=" + cart.getShoppingCartUUID()
                + " item=" + lineItem.getProductId() + " customer=" + customerId + " elapsed=" + elapsed());
    }
}
