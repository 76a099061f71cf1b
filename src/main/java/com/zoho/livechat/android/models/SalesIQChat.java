package com.zoho.livechat.android.models;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

/** One live-chat conversation as the module keeps it. */
public class SalesIQChat {
    /** What the conversation is. */
    public enum Type {
        Chat, Call
    }

    /** A call conversation's media: the state of the call and who is on it. */
    public static final class Media {
        public final Status status;

        public Media(Status status) {
            this.status = status;
        }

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

    /** The conversation's newest message, as the conversation list shows it. */
    private volatile Message lastMessage;

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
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

    /** The attending operator's e-mail (from an accepted transfer); empty once the chat is missed. */
    private volatile String attenderEmail;

    public String getAttenderEmail() {
        return attenderEmail;
    }

    public void setAttenderEmail(String attenderEmail) {
        this.attenderEmail = attenderEmail;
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

    /** The conversation's rows in the list: the visit number, when it was missed and last started (milliseconds), the server's status key. */
    private volatile String visitid;
    private volatile long missedTime;
    private volatile Long chatLastInitiatedTime;
    private volatile String statusKey;
    /** Seconds left before an idle chat is ended (0 when no end timer runs); when the visitor began to wait (milliseconds). */
    private volatile int remainingTime;
    private volatile long waitingTimerStartTime;
    /** The visitor's queue place may be shown (the chat waits in a department's queue). */
    private volatile boolean showQueue;
    private volatile Extras extras;
    private volatile Media media;

    public String getVisitid() {
        return visitid;
    }

    public void setVisitid(String visitid) {
        this.visitid = visitid;
    }

    public long getMissedTime() {
        return missedTime;
    }

    public void setMissedTime(long missedTime) {
        this.missedTime = missedTime;
    }

    public Long getChatLastInitiatedTime() {
        return chatLastInitiatedTime;
    }

    public void setChatLastInitiatedTime(Long chatLastInitiatedTime) {
        this.chatLastInitiatedTime = chatLastInitiatedTime;
    }

    public String getStatusKey() {
        return statusKey;
    }

    public void setStatusKey(String statusKey) {
        this.statusKey = statusKey;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public long getWaitingTimerStartTime() {
        return waitingTimerStartTime;
    }

    public void setWaitingTimerStartTime(long waitingTimerStartTime) {
        this.waitingTimerStartTime = waitingTimerStartTime;
    }

    public boolean canShowQueue() {
        return showQueue;
    }

    public void setShowQueue(boolean showQueue) {
        this.showQueue = showQueue;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /** A call row's subtitle: the newest message's text, empty without one. */
    public SpannableStringBuilder getLastMessageContentForCall(Context context) {
        Message message = lastMessage;
        return new SpannableStringBuilder(message != null && message.getContent() != null ? message.getContent() : "");
    }

    /** What the conversation carries beside its state: the host app's attributes and its call. */
    public static final class Extras {
        public final ConversationAttributes attributes;
        private final Object call;

        public Extras(ConversationAttributes attributes, Object call) {
            this.attributes = attributes;
            this.call = call;
        }

        public Object getCall() {
            return call;
        }
    }
}
