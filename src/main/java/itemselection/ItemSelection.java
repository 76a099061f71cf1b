package itemselection;

import functions.ResultCallback;

/** The screen waiting for the item pickers: its callback is told once the picked item has gone to the cart. */
public final class ItemSelection {
    private static final ItemSelection INSTANCE = new ItemSelection();

    public ResultCallback callback;

    public static ItemSelection instance() {
        return INSTANCE;
    }

    /** Hands the added SKU to the waiting screen, once (the callback is then cleared). */
    public void notifyAdded(Object sku) {
        ResultCallback waiting = callback;
        callback = null;
        if (waiting != null) {
            waiting.invoke(sku);
        }
    }
}
