package actions;

/** A tracking action that sends its event when run. */
public interface Action {
    void trackEvent();
}
