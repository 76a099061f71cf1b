/*
 * Fixes NetworkStatusBlock to the Unavailable status, so running the block sends Unavailable to
 * the producer given here.
 */
package com.rennero.client.utils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.t_2;

/** ConnectivityCallback.onUnavailable's block: sends Unavailable. */
final class NetworkConnectivityObserver$observeAboveApi24$callback$1$onUnavailable$1 extends NetworkStatusBlock {
    NetworkConnectivityObserver$observeAboveApi24$callback$1$onUnavailable$1(t_2<NetworkStatus> producer, Continuation<?> completion) {
        // The status is set once here, so each invoke sends this same value.
        super(producer, NetworkStatus.Unavailable);
    }
}
