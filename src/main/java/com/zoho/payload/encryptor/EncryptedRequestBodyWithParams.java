package com.zoho.payload.encryptor;

import okhttp3.RequestBody;

/**
 * Groups an OkHttp RequestBody with its encrypted query parameters and the encrypted key header,
 * so that they can be handled together and compared as one value.
 */
public final class EncryptedRequestBodyWithParams {

    public final RequestBody requestBody;
    public final String encryptedQuery;
    public final String encryptedKey;

    /**
     * The argument order (params, header, body) differs from the field order; the params go to
     * encryptedQuery and the header to encryptedKey.
     */
    public EncryptedRequestBodyWithParams(String encryptedParams, String header, RequestBody body) {
        this.requestBody = body;
        this.encryptedQuery = encryptedParams;
        this.encryptedKey = header;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedRequestBodyWithParams(requestBody=");
        sb.append(this.requestBody);
        sb.append(", encryptedQuery=");
        sb.append(this.encryptedQuery);
        sb.append(", encryptedKey=");
        sb.append(this.encryptedKey);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedRequestBodyWithParams)) return false;
        EncryptedRequestBodyWithParams that = (EncryptedRequestBodyWithParams) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestBody, that.requestBody)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryptedQuery, that.encryptedQuery)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryptedKey, that.encryptedKey)) return false;
        return true;
    }

    /**
     * Computed as (hash(body) * 31 + hash(query)) * 31 + hash(key), where null body or query
     * counts as 0. With hashes 1, 2 and 3: (31 + 2) * 31 + 3 = 1026.
     */
    public final int hashCode() {
        RequestBody requestBody = this.requestBody;
        int body = (requestBody == null ? 0 : requestBody.hashCode()) * 31;
        String str = this.encryptedQuery;
        return this.encryptedKey.hashCode() + ((body + (str == null ? 0 : str.hashCode())) * 31);
    }
}
