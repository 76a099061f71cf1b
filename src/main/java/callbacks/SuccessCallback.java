package callbacks;

/** Hears that a step succeeded. */
public interface SuccessCallback {
    void invoke();
}
