package com.zoho.livechat.android.models;

/** One live-chat conversation as the module keeps it. */
public class SalesIQChat {
    /** What the conversation is. */
    public enum Type {
        Chat, Call
    }

    private final String chid;
    private final Type type;
    private volatile int status;
    private volatile int unreadCount;
    private volatile String question;

    public SalesIQChat(String chid, Type type, int status, String question) {
        this.chid = chid;
        this.type = type;
        this.status = status;
        this.question = question;
    }

    public String getChid() {
        return chid;
    }

    /** The acknowledgement key the chat was requested under, before the server gave its id. */
    private volatile String convID;

    public String getConvID() {
        return convID;
    }

    public void setConvID(String convID) {
        this.convID = convID;
    }

    public Type getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getQuestion() {
        return question;
    }
}
