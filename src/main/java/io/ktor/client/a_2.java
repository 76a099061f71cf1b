package io.ktor.client;

/** The payload module's HTTP client; nothing sends through it yet. */
public final class a_2 {
}
