package com.zoho.desk.asap.asap_tickets.localdata;

import com.zoho.desk.asap.asap_tickets.entities.TicketFieldValueTranslation;

/** Ticket field value translations (table TicketFieldValueTranslation); MigrationDaoImpl runs it on Room. */
public abstract class MigrationDao {
    public abstract TicketFieldValueTranslation getTicketFieldTranslationValue(String apiName, String value, String localeFile);
}
