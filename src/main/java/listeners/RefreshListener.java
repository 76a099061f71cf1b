package listeners;

/** A list screen that reloads on request and on each tick of a refresh clock. */
public interface RefreshListener {
    void onRefresh();

    void onTick(int tick);
}
