package com.zoho.payload.encryptor;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EncryptedDataMap {

    public final Map encryptedMap;

    public final String header;

    public EncryptedDataMap(String header, LinkedHashMap encryptedMap) {
        this.encryptedMap = encryptedMap;
        this.header = header;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedDataMap(encryptedMap=");
        sb.append(this.encryptedMap);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedDataMap)) return false;
        EncryptedDataMap that = (EncryptedDataMap) other;
        if (!io.reactivex.internal.util.c_2.g(this.encryptedMap, that.encryptedMap)) return false;
        if (!io.reactivex.internal.util.c_2.g(this.header, that.header)) return false;
        return true;
    }

    public final int hashCode() {
        Map map = this.encryptedMap;
        int result = (map == null ? 0 : map.hashCode()) * 31;
        return result + (this.header != null ? this.header.hashCode() : 0);
    }

}
