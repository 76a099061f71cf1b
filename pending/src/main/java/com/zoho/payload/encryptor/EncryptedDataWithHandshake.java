package com.zoho.payload.encryptor;

import crypt.Handshake;

public final class EncryptedDataWithHandshake {

    public final EncryptedData encryptedData;

    public final Handshake handshake;

    public EncryptedDataWithHandshake(EncryptedData encryptedData, Handshake handshake) {
        this.encryptedData = encryptedData;
        this.handshake = handshake;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedDataWithHandshake)) return false;
        EncryptedDataWithHandshake that = (EncryptedDataWithHandshake) other;
        if (!io.reactivex.internal.util.c_2.g(this.encryptedData, that.encryptedData)) return false;
        if (!io.reactivex.internal.util.c_2.g(this.handshake, that.handshake)) return false;
        return true;
    }

    public final int hashCode() {
        EncryptedData data = this.encryptedData;
        int encryptedData = (data == null ? 0 : data.hashCode()) * 31;
        return this.handshake.hashCode() + encryptedData;
    }

    public final String toString() {
        return "EncryptedDataWithHandshake(encryptedData=" + this.encryptedData + ", handshake=" + this.handshake + ")";
    }
}
