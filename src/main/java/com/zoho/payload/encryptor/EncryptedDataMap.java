/*
 * Immutable value that pairs a map of encrypted values with the encrypted key header, compared by
 * both fields.
 */
package com.zoho.payload.encryptor;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EncryptedDataMap {

    public final Map dataMap;

    public final String encryptedKey;

    /**
     * The header comes first although the map field is declared first. The given map is stored as
     * is, so later changes to it show up in dataMap, equals and hashCode.
     */
    public EncryptedDataMap(String header, LinkedHashMap encryptedMap) {
        this.dataMap = encryptedMap;
        this.encryptedKey = header;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedDataMap(dataMap=");
        sb.append(this.dataMap);
        sb.append(", encryptedKey=");
        sb.append(this.encryptedKey);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptedDataMap)) return false;
        EncryptedDataMap that = (EncryptedDataMap) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dataMap, that.dataMap)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryptedKey, that.encryptedKey)) return false;
        return true;
    }

    /**
     * Computed as 31 * hash(dataMap) + hash(encryptedKey), where a null field counts as 0.
     */
    public final int hashCode() {
        Map map = this.dataMap;
        int result = (map == null ? 0 : map.hashCode()) * 31;
        return result + (this.encryptedKey != null ? this.encryptedKey.hashCode() : 0);
    }

}
