package com.zoho.salesiqembed;

/** When the floating launcher button shows. */
public enum ZohoSalesIQ$Launcher$VisibilityMode {
    ALWAYS, WHEN_ACTIVE_CHAT, NEVER
}
