package requests;

/** A request a screen started and still waits for; cancelled when the screen pauses or resumes. */
public interface PendingRequest {
    void cancel();
}
