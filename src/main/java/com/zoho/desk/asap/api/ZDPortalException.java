package com.zoho.desk.asap.api;

/** A failed help-desk call, with the server's or the SDK's message. */
public class ZDPortalException extends Exception {
    public ZDPortalException(String message) {
        super(message);
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
