package com.zoho.livechat.android.models;

/** One live-chat conversation as the module keeps it. */
public class SalesIQChat {
    /** What the conversation is. */
    public enum Type {
        Chat, Call
    }

    /** A call conversation's media: the state of the call and who is on it. */
    public static final class Media {
        public enum Status {
            ENDED, MISSED, CANCELLED, CONNECTED, INVITED, INITIATED, ACCEPTED
        }

        public enum UserType {
            OPERATOR, VISITOR
        }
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

    /** The department the chat goes to, by id and name. */
    private volatile String deptid;
    private volatile String departmentName;
    /** Opened by a trigger (a bot or operator reached out first). */
    private volatile boolean triggeredChat;
    private volatile String attenderName;
    private volatile String attenderid;
    private volatile boolean botAttender;
    private volatile String visitorid;
    private volatile String rchatid;
    /** When the chat ended (milliseconds), 0 while it goes on. */
    private volatile long chatEndTime;

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isTriggeredChat() {
        return triggeredChat;
    }

    public void setTriggeredChat(boolean triggeredChat) {
        this.triggeredChat = triggeredChat;
    }

    public String getAttenderName() {
        return attenderName;
    }

    public String getAttenderid() {
        return attenderid;
    }

    public boolean isBotAttender() {
        return botAttender;
    }

    public void setAttender(String attenderid, String attenderName, boolean botAttender) {
        this.attenderid = attenderid;
        this.attenderName = attenderName;
        this.botAttender = botAttender;
    }

    public String getVisitorid() {
        return visitorid;
    }

    public void setVisitorid(String visitorid) {
        this.visitorid = visitorid;
    }

    public String getRchatid() {
        return rchatid;
    }

    public void setRchatid(String rchatid) {
        this.rchatid = rchatid;
    }

    public long getChatEndTime() {
        return chatEndTime;
    }

    public void setChatEndTime(long chatEndTime) {
        this.chatEndTime = chatEndTime;
    }

    /** The text of the conversation's newest message, as the conversation list shows it. */
    private volatile String lastMessage;

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** Server time of the newest message; the operator's picture; the visitor's waiting place and the average wait. */
    private volatile long lastmsgtime;
    private volatile String attenderImgkey;
    private volatile long queuePosition;
    private volatile long averageResponseTime;

    public long getLastmsgtime() {
        return lastmsgtime;
    }

    public void setLastmsgtime(long lastmsgtime) {
        this.lastmsgtime = lastmsgtime;
    }

    public void setAttenderName(String attenderName) {
        this.attenderName = attenderName;
    }

    public void setAttenderid(String attenderid) {
        this.attenderid = attenderid;
    }

    public void setBotAttender(boolean botAttender) {
        this.botAttender = botAttender;
    }

    public String getAttenderImgkey() {
        return attenderImgkey;
    }

    public void setAttenderImgkey(String attenderImgkey) {
        this.attenderImgkey = attenderImgkey;
    }

    public long getQueuePosition() {
        return queuePosition;
    }

    public void setQueuePosition(long queuePosition) {
        this.queuePosition = queuePosition;
    }

    public long getAverageResponseTime() {
        return averageResponseTime;
    }

    public void setAverageResponseTime(long averageResponseTime) {
        this.averageResponseTime = averageResponseTime;
    }

    /** The attending operator takes calls. */
    private volatile boolean callEnabledForAttender;

    public boolean isCallEnabledForAttender() {
        return callEnabledForAttender;
    }

    public void setCallEnabledForAttender(boolean callEnabledForAttender) {
        this.callEnabledForAttender = callEnabledForAttender;
    }
}
