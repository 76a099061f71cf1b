package com.zoho.payload.encryptor.network;

import io.ktor.client.a_2;

/** Holds the HTTP client a payload encryptor uses. */
public final class NetworkHandler {
    public a_2 client;
}
