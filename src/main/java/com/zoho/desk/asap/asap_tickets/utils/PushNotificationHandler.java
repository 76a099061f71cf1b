package com.zoho.desk.asap.asap_tickets.utils;

/** The tickets module's push handler, registered with DeskCommonUtil. */
public final class PushNotificationHandler {
}
