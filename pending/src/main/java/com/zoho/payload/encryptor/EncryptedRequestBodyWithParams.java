package com.zoho.payload.encryptor;

import okhttp3.RequestBody;

public final class EncryptedRequestBodyWithParams {

    public final RequestBody body;
    public final String encryptedParams;
    public final String header;

    public EncryptedRequestBodyWithParams(String encryptedParams, String header, RequestBody body) {
        this.body = body;
        this.encryptedParams = encryptedParams;
        this.header = header;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedRequestBodyWithParams(body=");
        sb.append(this.body);
        sb.append(", encryptedParams=");
        sb.append(this.encryptedParams);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedRequestBodyWithParams)) return false;
        EncryptedRequestBodyWithParams that = (EncryptedRequestBodyWithParams) other;
        if (!io.reactivex.internal.util.c_2.g(this.body, that.body)) return false;
        if (!io.reactivex.internal.util.c_2.g(this.encryptedParams, that.encryptedParams)) return false;
        if (!io.reactivex.internal.util.c_2.g(this.header, that.header)) return false;
        return true;
    }

    public final int hashCode() {
        RequestBody requestBody = this.body;
        int body = (requestBody == null ? 0 : requestBody.hashCode()) * 31;
        String str = this.encryptedParams;
        return this.header.hashCode() + ((body + (str == null ? 0 : str.hashCode())) * 31);
    }
}
