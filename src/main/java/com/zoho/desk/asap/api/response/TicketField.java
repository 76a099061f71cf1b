package com.zoho.desk.asap.api.response;

/** A field of the create-ticket form: its API name, whether the portal admin added it, and the label shown. */
public class TicketField {
    private String apiName;
    private boolean isCustomField;
    private String displayLabel;

    public String getApiName() {
        return apiName;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }
}
