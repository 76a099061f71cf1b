package presence;

/** A user's presence status: its code and message. */
public final class StatusInfo {
    public final String scode;
    public final String smsg;

    public StatusInfo(String scode, String smsg) {
        this.scode = scode;
        this.smsg = smsg;
    }
}
