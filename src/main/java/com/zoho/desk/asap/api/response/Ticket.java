package com.zoho.desk.asap.api.response;

/** A ticket as the portal sends it (the ticket cache copies it by field name). */
public class Ticket {
    public String id;
    public String ticketNumber;
    public String subject;
    public String status;
    public String departmentId;
    public String createdTime;
}
