package com.zoho.wms.common.pex;

/** A PEX request that failed, with its code. */
public class PEXException extends Exception {
    public final int code;

    public PEXException(int code, String message) {
        super(message);
        this.code = code;
    }
}
