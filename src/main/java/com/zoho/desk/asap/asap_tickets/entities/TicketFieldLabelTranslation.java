package com.zoho.desk.asap.asap_tickets.entities;

/** A ticket field's label in one locale file (table TicketFieldLabelTranslation). */
public class TicketFieldLabelTranslation {
    public String apiName;
    public String fieldLabel;
    public String localeFile;
}
