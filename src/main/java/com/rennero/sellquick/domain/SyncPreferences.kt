package com.rennero.sellquick.domain

/** How the register syncs: on (with an interval) or off, and the current sync state. */
class SyncPreferences(val isEnabled: Boolean, val intervalMinutes: Long = 0L) {
    var state: syncstate.SyncState? = syncstate.SyncState()
}
