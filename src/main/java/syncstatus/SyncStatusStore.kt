package syncstatus

/** Stores the sync status. */
class SyncStatusStore
