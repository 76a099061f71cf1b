package com.google.android.gms.internal.mlkit_vision_barcode;

import kotlinx.coroutines.channels.g_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.d_2;

public final class f7_2 {
    private f7_2() {
    }

    /** receiveAsFlow. */
    public static d_2 p(g_2 channel) {
        return new d_2(FlowKt.receiveAsFlow(channel));
    }
}
