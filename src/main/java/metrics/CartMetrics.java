package metrics;

/** Counts the items added to carts in this run of the app. */
public final class CartMetrics {
    private static int itemsAdded;

    private CartMetrics() {
    }

    public static synchronized void record() {
        itemsAdded++;
    }

    public static synchronized int itemsAdded() {
        return itemsAdded;
    }
}
