package callback;

/** Hears of a connection's suspension by its cause code. */
public interface InfoCallback {
    void onStatus(int status);
}
