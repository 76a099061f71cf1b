package com.rennero.sellquick.commonclient;

import appobserver.AppObserver;

/** Where the app registers its screen observer (none until one is set). */
public final class ClientRegistry {
    private static final ClientRegistry INSTANCE = new ClientRegistry();

    public volatile AppObserver observer;

    private ClientRegistry() {
    }

    public static ClientRegistry getInstance() {
        return INSTANCE;
    }
}
