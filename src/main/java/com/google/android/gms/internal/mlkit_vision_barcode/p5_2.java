package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.client.utils.ApiError;
import com.rennero.sellquick.R;

/** How the kiosk words a back-end error: the app's own text for the codes it knows, else the back end's message. */
public final class p5_2 {
    private p5_2() {
    }

    /** The string resource for [error]'s code (ZAK-7001: session no longer valid, ZAK-7003: service offline), or null. */
    public static Integer m(ApiError error) {
        String code = error == null ? null : error.getCode();
        if ("ZAK-7001".equals(code)) {
            return R.string.token_revoked_message;
        }
        if ("ZAK-7003".equals(code)) {
            return R.string.kiosk_service_offline;
        }
        return null;
    }

    /** [error]'s own message, or null. */
    public static String h(ApiError error) {
        return error == null ? null : error.getMessage();
    }
}
