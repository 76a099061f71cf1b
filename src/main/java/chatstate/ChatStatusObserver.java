package chatstate;

/** A live-chat status observer; the app's merged lambdas (FragmentActionFunction) read its marker. */
public final class ChatStatusObserver {
    public static int classInitMarker;

    private ChatStatusObserver() {
    }
}
