package fullsync

/** Names the full sync screen is known by. */
object FullSyncKeys {
    const val FRAGMENT_TAG = "FullSyncFragment"
}
