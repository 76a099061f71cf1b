package com.zoho.payload.encryptor;

public final class EncryptedData {

    public final String body;

    public final String header;

    public EncryptedData(String encryptedBody, String header) {
        this.body = encryptedBody;
        this.header = header;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedData(body=");
        sb.append(this.body);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedData)) return false;
        EncryptedData that = (EncryptedData) other;
        if (!io.reactivex.internal.util.c_2.g(this.body, that.body)) return false;
        if (!io.reactivex.internal.util.c_2.g(this.header, that.header)) return false;
        return true;
    }

    public final int hashCode() {
        String str = this.body;
        int body = (str == null ? 0 : str.hashCode()) * 31;
        return this.header.hashCode() + body;
    }
}
