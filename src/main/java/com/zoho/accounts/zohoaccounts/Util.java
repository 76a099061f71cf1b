package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Util {
    private Util() {
    }

    /** Headers that identify a managed device to the accounts server: X-MDM-Token. */
    public static Map<String, String> getMDMHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-MDM-Token", IAMConfig.getInstance().mdmToken);
        return headers;
    }
}
