package com.rennero.sellquick.commonclient;

/**
 * The client's mode. A restricted client keeps its sheets open until they finish (they can't be
 * dismissed); nothing in the app restricts it yet, so by default it is not.
 */
public final class ClientConfig {
    private static volatile boolean restricted;

    private ClientConfig() {
    }

    public static boolean isRestricted() {
        return restricted;
    }

    public static void setRestricted(boolean restricted) {
        ClientConfig.restricted = restricted;
    }
}
