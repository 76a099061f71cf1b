/*
 * Attaches a handshake id to an EncryptedDataMap, so that equality and hashing cover both the map
 * and its key.
 */
package com.zoho.payload.encryptor;

public final class EncryptedDataMapWithHandshake {

    public final EncryptedDataMap data;

    public final String handshakeId;

    public EncryptedDataMapWithHandshake(EncryptedDataMap encryptedData, String handshake) {
        this.data = encryptedData;
        this.handshakeId = handshake;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedDataMapWithHandshake)) return false;
        EncryptedDataMapWithHandshake that = (EncryptedDataMapWithHandshake) other;
        // Defers to EncryptedDataMap.equals, so two wrappers match when their map, header and
        // handshake id are all equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.handshakeId, that.handshakeId)) return false;
        return true;
    }

    /**
     * Computed as 31 * hash(data) + hash(handshakeId), where a null data counts as 0.
     */
    public final int hashCode() {
        EncryptedDataMap encryptedDataMap = this.data;
        int encryptedData = (encryptedDataMap == null ? 0 : encryptedDataMap.hashCode()) * 31;
        return this.handshakeId.hashCode() + encryptedData;
    }

    public final String toString() {
        return "EncryptedDataMapWithHandshake(data=" + this.data + ", handshakeId=" + this.handshakeId + ")";
    }
}
