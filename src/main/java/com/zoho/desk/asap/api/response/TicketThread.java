package com.zoho.desk.asap.api.response;

/** A ticket thread as the portal sends it (the thread cache copies it by field name). */
public class TicketThread {
    public String id;
    public String summary;
    public String content;
    public String direction;
    public String channel;
    public String createdTime;
}
