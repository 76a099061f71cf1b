package com.zoho.wms.common.exception;

/** A WMS connection that cannot be made with what was given. */
public class WMSCommunicationException extends Exception {
    public WMSCommunicationException(String message) {
        super(message);
    }
}
