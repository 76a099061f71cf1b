/*
 * Declares an empty type whose registered instance the listener checks for and passes along.
 */
package com.zoho.salesiqembed.android.tracking;

public final class UTSMessageHandler {
}
