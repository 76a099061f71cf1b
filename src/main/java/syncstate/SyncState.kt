package syncstate

/** The sync state: its status and indicator. */
class SyncState(val syncStatus: SyncStatus = SyncStatus()) {
    class SyncStatus(val syncIndicator: SyncIndicator = SyncIndicator())
    class SyncIndicator(var isAnimating: Boolean = false)
}
