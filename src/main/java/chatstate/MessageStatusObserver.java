package chatstate;

/** A live-chat status observer; the app's merged lambdas (FragmentActionFunction) read its marker. */
public final class MessageStatusObserver {
    public static int classInitMarker;

    private MessageStatusObserver() {
    }
}
