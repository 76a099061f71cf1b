package com.rennero.sellquick.commonclient;

/** The app's client manager; the checkout's app bar lambda reads its instance (null until one is made). */
public final class ClientManager {
    public static ClientManager instance;
}
