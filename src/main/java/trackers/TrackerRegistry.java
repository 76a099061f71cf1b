package trackers;

import tracking.ItemTracker;

/** The item tracker in use, if any (items added to the cart are reported to it). */
public final class TrackerRegistry {
    public static final TrackerRegistry INSTANCE = new TrackerRegistry();
    public static volatile ItemTracker current;

    private TrackerRegistry() {
    }
}
