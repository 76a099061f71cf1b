/*
 * Holds three event pipes that are created once in the constructor and never reassigned. events
 * and results each wrap the object held in the matching mutable field, and requestFlow is built
 * from the requests channel. As a result, each read-facing field is tied to the object stored in
 * the field next to it.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_vision_barcode.f7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l7_2;

import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.P0_2;

public final class EventChannelHolder {
    public final P0_2 eventsMutable;
    public final J0_2 events;
    public final P0_2 resultsMutable;
    public final J0_2 results;
    public final kotlinx.coroutines.channels.g_2 requests;
    public final kotlinx.coroutines.flow.d_2 requestFlow;

    public EventChannelHolder() {
        final P0_2 eventsFlow = kotlinx.coroutines.flow.u_2.b(0, 1, null, 5);
        this.eventsMutable = eventsFlow;
        this.events = new J0_2(eventsFlow);
        final P0_2 resultsFlow = kotlinx.coroutines.flow.u_2.b(0, 1, null, 5);
        this.resultsMutable = resultsFlow;
        this.results = new J0_2(resultsFlow);

        final kotlinx.coroutines.channels.g_2 channel = l7_2.b(-2, null, 6);
        this.requests = channel;
        this.requestFlow = f7_2.p(channel);
    }
}
