/*
 * Builds a coroutine channel with Kotlin-style defaulted arguments and wraps the result.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.g_2;

public final class l7_2 {
    private l7_2() {
    }

    /** Channel(capacity, onBufferOverflow); bits of mask mark defaulted arguments. */
    public static g_2 b(int capacity, BufferOverflow onBufferOverflow, int mask) {
        // Mask bit 1 forces capacity 0, and bit 2 or a null policy forces SUSPEND; for example,
        // mask 3 gives Channel(0, SUSPEND).
        return new g_2(ChannelKt.Channel((mask & 1) != 0 ? 0 : capacity,
                (mask & 2) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow, null));
    }
}
