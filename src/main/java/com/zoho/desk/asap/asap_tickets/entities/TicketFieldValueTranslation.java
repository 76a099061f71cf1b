package com.zoho.desk.asap.asap_tickets.entities;

/** A ticket field value's translation in one locale file (table TicketFieldValueTranslation). */
public class TicketFieldValueTranslation {
    public String apiName;
    public String value;
    public String prefixedValue;
    public String localeFile;
}
