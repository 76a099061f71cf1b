package com.zoho.payload.encryptor;

/** Which step of payload encryption failed. */
public enum ZIAMCryptCause {
    ENCRYPTION_ERROR,
    HEADER_DECRYPTION_ERROR,
    DECRYPTION_ERROR
}
