package signin;

/** Whether there is a signed-in session that is still active. */
public interface SessionChecker {
    boolean hasActiveSession();
}
