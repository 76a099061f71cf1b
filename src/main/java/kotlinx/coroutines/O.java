package kotlinx.coroutines;

/** The app's default (background) dispatcher, read as {@code O.a} by every area (whatever holder type it names). */
public final class O {
    public static final scheduling.BackgroundScheduler a = new scheduling.BackgroundScheduler(Dispatchers.getDefault());

    private O() {
    }
}
