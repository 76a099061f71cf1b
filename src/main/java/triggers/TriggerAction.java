package triggers;

/** Sends the broadcast of a chat that a trigger opened. */
public interface TriggerAction {
    void sendTriggeredChatBroadcast();
}
