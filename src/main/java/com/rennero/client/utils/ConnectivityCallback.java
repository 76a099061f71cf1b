/*
 * Forwards Android network-change callbacks into the producer given at construction. onAvailable,
 * onLost and onUnavailable each pass that producer to c_2.i, together with a new matching
 * NetworkConnectivityObserver event object built around the same producer. No other state is kept,
 * so each callback works on its own.
 */
package com.rennero.client.utils;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlinx.coroutines.channels.t_2;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
  public final t_2 producer;

  public ConnectivityCallback(t_2 producer) {
    this.producer = producer;
  }

  @Override
  public final void onAvailable(Network network) {
    // The null check runs before super, so a null network fails here and the failure names the
    // parameter.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
    super.onAvailable(network);
    t_2 scope = this.producer;
    // The two nulls and the final 3 are passed as given, and the event object gets the same
    // producer as the first argument.
    kotlin.reflect.jvm.internal.calls.c_2.i(scope, null, null, new NetworkConnectivityObserver$observeAboveApi24$callback$1$onAvailable$1(scope, null), 3);
  }

  @Override
  public final void onLost(Network network) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
    super.onLost(network);
    t_2 scope = this.producer;
    kotlin.reflect.jvm.internal.calls.c_2.i(scope, null, null, new NetworkConnectivityObserver$observeAboveApi24$callback$1$onLost$1(scope, null), 3);
  }

  @Override
  public final void onUnavailable() {
    super.onUnavailable();
    t_2 scope = this.producer;
    kotlin.reflect.jvm.internal.calls.c_2.i(scope, null, null, new NetworkConnectivityObserver$observeAboveApi24$callback$1$onUnavailable$1(scope, null), 3);
  }
}
