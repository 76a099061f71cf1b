package com.zoho.payload.encryptor;

/** A payload could not be encrypted or decrypted; {@link #cryptCause} tells which step failed. */
public final class ZIAMCryptException extends Exception {
    public final ZIAMCryptCause cryptCause;

    public ZIAMCryptException(ZIAMCryptCause cause, Exception e) {
        super(cause.name(), e);
        this.cryptCause = cause;
    }
}
