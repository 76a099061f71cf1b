package kotlinx.coroutines;

/** The app's default (background) dispatcher. */
public final class O {
    public static final scheduling.BackgroundScheduler a = new scheduling.BackgroundScheduler(Dispatchers.getDefault());

    private O() {
    }
}
