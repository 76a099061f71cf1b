/*
 * Attaches a handshake id to an EncryptedRequestBodyWithParams, so that one value holds the body,
 * query, key and id.
 */
package com.zoho.payload.encryptor;

public final class EncryptedRequestBodyWithParamsAndHandshake {

    public final EncryptedRequestBodyWithParams data;
    public final String handshakeId;

    public EncryptedRequestBodyWithParamsAndHandshake(EncryptedRequestBodyWithParams encryptedData, String handshake) {
        this.data = encryptedData;
        this.handshakeId = handshake;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedRequestBodyWithParamsAndHandshake)) return false;
        EncryptedRequestBodyWithParamsAndHandshake that = (EncryptedRequestBodyWithParamsAndHandshake) other;
        // Defers to EncryptedRequestBodyWithParams.equals, which compares the body, query and key.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.handshakeId, that.handshakeId)) return false;
        return true;
    }

    /**
     * Computed as 31 * hash(data) + hash(handshakeId), where a null data counts as 0.
     */
    public final int hashCode() {
        EncryptedRequestBodyWithParams encryptedRequestBodyWithParams = this.data;
        int encryptedData = (encryptedRequestBodyWithParams == null ? 0 : encryptedRequestBodyWithParams.hashCode()) * 31;
        return this.handshakeId.hashCode() + encryptedData;
    }

    public final String toString() {
        return "EncryptedRequestBodyWithParamsAndHandshake(data=" + this.data + ", handshakeId=" + this.handshakeId + ")";
    }
}
