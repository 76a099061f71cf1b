package com.zoho.payload.encryptor.network;

import io.ktor.client.a_2;

/** The HTTP client the payload module shares. */
public final class NetworkModule {
    public static final a_2 defaultClient = new a_2();

    private NetworkModule() {
    }
}
