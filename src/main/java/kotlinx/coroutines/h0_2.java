package kotlinx.coroutines;

/** The app's handle on a coroutine {@link Job}. */
public interface h0_2 {
    Job getJob();
}
