// Stand-in for Ktor's HttpClient under the app code's name (Ktor is not in this build).
package io.ktor.client;

/** The payload module's HTTP client; nothing sends through it yet. */
public final class a_2 {
}
