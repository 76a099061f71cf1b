package monitor;

/** Says whether a watched state is active. */
public interface StateMonitor {
    boolean A();
}
