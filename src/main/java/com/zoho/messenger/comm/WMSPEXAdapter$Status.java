/*
 * Connection states held in ConnectionManager.status.
 */
package com.zoho.messenger.comm;

enum WMSPEXAdapter$Status {
    CONNECTING,
    DISCONNECTED,
    RECONNECTED,
    CONNECTED
}
