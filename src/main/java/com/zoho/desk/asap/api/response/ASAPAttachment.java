package com.zoho.desk.asap.api.response;

/** A file attached to an article. */
public class ASAPAttachment {
    public String id;
    public String name;
    public long size;
}
