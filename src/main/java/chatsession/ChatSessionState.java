package chatsession;

import android.os.Handler;

import appmanager.ApplicationSupplier;

/** The live-chat session's process state: the main-thread handler, and whether the server lets the chat be embedded. */
public final class ChatSessionState {
    public static final Handler handler = ApplicationSupplier.handler;
    public static volatile boolean embedAllowed = true;

    private ChatSessionState() {
    }
}
