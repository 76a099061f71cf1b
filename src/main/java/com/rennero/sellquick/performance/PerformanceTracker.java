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

    // The flow's checkpoints and attributes (e.g. ITEM_ADDITION / IS_BATCH_SELECTION).
    private static volatile long checkpointAt = -1;
    private static final java.util.Map<String, Object> attributes = new java.util.concurrent.ConcurrentHashMap<>();

    public static void checkpoint() {
        checkpointAt = elapsed();
    }

    public static long lastCheckpoint() {
        return checkpointAt;
    }

    public static void putAttribute(String trace, String name, Object value) {
        attributes.put(trace + "." + name, value);
    }

    public static Object getAttribute(String trace, String name) {
        return attributes.get(trace + "." + name);
    }
}
