package triggers;

/** The trigger whose chat waits to be sent; cleared once its broadcast went out. */
public final class TriggerStore {
    public static final TriggerStore INSTANCE = new TriggerStore();
    private static volatile Object pending;

    private TriggerStore() {
    }

    public static void setPending(Object trigger) {
        pending = trigger;
    }

    public static Object getPending() {
        return pending;
    }
}
