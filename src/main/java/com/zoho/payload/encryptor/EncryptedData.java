/*
 * Immutable value that pairs an encrypted query string with the encrypted key header, with equals,
 * hashCode and toString computed over both fields.
 */
package com.zoho.payload.encryptor;

public final class EncryptedData {

    public final String encryptedQuery;

    public final String encryptedKey;

    /**
     * The body argument is stored as encryptedQuery and the header argument as encryptedKey.
     */
    public EncryptedData(String encryptedBody, String header) {
        this.encryptedQuery = encryptedBody;
        this.encryptedKey = header;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedData(encryptedQuery=");
        sb.append(this.encryptedQuery);
        sb.append(", encryptedKey=");
        sb.append(this.encryptedKey);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedData)) return false;
        EncryptedData that = (EncryptedData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryptedQuery, that.encryptedQuery)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryptedKey, that.encryptedKey)) return false;
        return true;
    }

    /**
     * Computed as 31 * hash(encryptedQuery) + hash(encryptedKey), where a null query counts as 0.
     * For example, hashes 2 and 3 give 65.
     */
    public final int hashCode() {
        String str = this.encryptedQuery;
        int body = (str == null ? 0 : str.hashCode()) * 31;
        return this.encryptedKey.hashCode() + body;
    }
}
