/*
 * Holds one producer and one status. When invoked as a coroutine block, it sends that status
 * through the producer's send and passes on the continuation it was given; the scope argument is
 * not used.
 */
package com.rennero.client.utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.t_2;

/** A launched block that sends one status to the producer's channel. */
abstract class NetworkStatusBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final t_2<NetworkStatus> producer;
    private final NetworkStatus status;

    NetworkStatusBlock(t_2<NetworkStatus> producer, NetworkStatus status) {
        this.producer = producer;
        this.status = status;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The result of send is handed back unchanged to whoever invoked the block.
        return producer.send(status, continuation);
    }
}
