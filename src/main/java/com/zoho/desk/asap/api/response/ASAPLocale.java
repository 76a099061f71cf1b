package com.zoho.desk.asap.api.response;

/** A language the portal offers: its code and the name of its translation file. */
public class ASAPLocale {
    private String locale;
    private String i18nFileName;

    public String getLocale() {
        return locale;
    }

    public String getI18nFileName() {
        return i18nFileName;
    }
}
