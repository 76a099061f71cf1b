package com.zoho.payload.encryptor;

import crypt.Handshake;

public final class EncryptedDataMapWithHandshake {

    public final EncryptedDataMap encryptedData;

    public final Handshake handshake;

    public EncryptedDataMapWithHandshake(EncryptedDataMap encryptedData, Handshake handshake) {
        this.encryptedData = encryptedData;
        this.handshake = handshake;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedDataMapWithHandshake)) return false;
        EncryptedDataMapWithHandshake that = (EncryptedDataMapWithHandshake) other;
        if (!io.reactivex.internal.util.c_2.g(this.encryptedData, that.encryptedData)) return false;
        if (!io.reactivex.internal.util.c_2.g(this.handshake, that.handshake)) return false;
        return true;
    }

    public final int hashCode() {
        EncryptedDataMap encryptedDataMap = this.encryptedData;
        int encryptedData = (encryptedDataMap == null ? 0 : encryptedDataMap.hashCode()) * 31;
        return this.handshake.hashCode() + encryptedData;
    }

    public final String toString() {
        return "EncryptedDataMapWithHandshake(encryptedData=" + this.encryptedData + ", handshake=" + this.handshake + ")";
    }
}
