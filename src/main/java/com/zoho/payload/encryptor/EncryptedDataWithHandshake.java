/*
 * Attaches a handshake id to an EncryptedData, so that equality and hashing cover the query, the
 * key and the id.
 */
package com.zoho.payload.encryptor;

public final class EncryptedDataWithHandshake {

    public final EncryptedData data;

    public final String handshakeId;

    public EncryptedDataWithHandshake(EncryptedData encryptedData, String handshake) {
        this.data = encryptedData;
        this.handshakeId = handshake;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedDataWithHandshake)) return false;
        EncryptedDataWithHandshake that = (EncryptedDataWithHandshake) other;
        // Defers to EncryptedData.equals, so the query and the key must both match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.handshakeId, that.handshakeId)) return false;
        return true;
    }

    /**
     * Computed as 31 * hash(data) + hash(handshakeId), where a null data counts as 0.
     */
    public final int hashCode() {
        EncryptedData data = this.data;
        int encryptedData = (data == null ? 0 : data.hashCode()) * 31;
        return this.handshakeId.hashCode() + encryptedData;
    }

    public final String toString() {
        return "EncryptedDataWithHandshake(data=" + this.data + ", handshakeId=" + this.handshakeId + ")";
    }
}
