package com.zoho.desk.asap.asap_tickets.localdata;

import com.zoho.desk.asap.asap_tickets.entities.TicketFieldLabelTranslation;

/** Ticket field label translations (table TicketFieldLabelTranslation); AttachmentDaoImpl runs it on Room. */
public abstract class AttachmentDao {
    public abstract TicketFieldLabelTranslation getTicketFieldTranslationValue(String apiName, String localeFile);
}
