package com.zoho.payload.encryptor;

import crypt.Handshake;

public final class EncryptedRequestBodyWithParamsAndHandshake {

    public final EncryptedRequestBodyWithParams encryptedData;
    public final Handshake handshake;

    public EncryptedRequestBodyWithParamsAndHandshake(EncryptedRequestBodyWithParams encryptedData, Handshake handshake) {
        this.encryptedData = encryptedData;
        this.handshake = handshake;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedRequestBodyWithParamsAndHandshake)) return false;
        EncryptedRequestBodyWithParamsAndHandshake that = (EncryptedRequestBodyWithParamsAndHandshake) other;
        if (!io.reactivex.internal.util.c_2.g(this.encryptedData, that.encryptedData)) return false;
        if (!io.reactivex.internal.util.c_2.g(this.handshake, that.handshake)) return false;
        return true;
    }

    public final int hashCode() {
        EncryptedRequestBodyWithParams encryptedRequestBodyWithParams = this.encryptedData;
        int encryptedData = (encryptedRequestBodyWithParams == null ? 0 : encryptedRequestBodyWithParams.hashCode()) * 31;
        return this.handshake.hashCode() + encryptedData;
    }

    public final String toString() {
        return "EncryptedRequestBodyWithParamsAndHandshake(encryptedData=" + this.encryptedData + ", handshake=" + this.handshake + ")";
    }
}
