/*
 * Fixes NetworkStatusBlock to the Lost status, so running the block sends Lost to the producer
 * given here.
 */
package com.rennero.client.utils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.t_2;

/** ConnectivityCallback.onLost's block: sends Lost. */
final class NetworkConnectivityObserver$observeAboveApi24$callback$1$onLost$1 extends NetworkStatusBlock {
    NetworkConnectivityObserver$observeAboveApi24$callback$1$onLost$1(t_2<NetworkStatus> producer, Continuation<?> completion) {
        // The status is set once here, so each invoke sends this same value.
        super(producer, NetworkStatus.Lost);
    }
}
