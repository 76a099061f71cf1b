package apiclient;

/** Holds the client's sign-in session, if any. */
public class SessionHolder {
    public Session session;

    public interface Session {
        boolean isActive();
    }
}
