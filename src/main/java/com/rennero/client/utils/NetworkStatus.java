package com.rennero.client.utils;

/** What ConnectivityCallback sends its producer for each network event. */
public enum NetworkStatus {
    Available,
    Lost,
    Unavailable
}
