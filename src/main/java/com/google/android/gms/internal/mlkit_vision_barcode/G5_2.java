package com.google.android.gms.internal.mlkit_vision_barcode;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/** An error read off a server body {"error":{"code":…,"message":…}}: a is the code, b the detail. */
public final class G5_2 {
    public final String a;
    public final String b;

    public G5_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    /** A null, unparsable or error-less body gives null code and detail. */
    public static G5_2 b(String body) {
        try {
            JsonNode error = new ObjectMapper().readTree(body).path("error");
            return new G5_2(error.hasNonNull("code") ? error.get("code").asText() : null,
                    error.hasNonNull("message") ? error.get("message").asText() : null);
        } catch (Exception e) {
            return new G5_2(null, null);
        }
    }
}
