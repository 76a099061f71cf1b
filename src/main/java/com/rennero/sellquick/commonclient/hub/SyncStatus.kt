package com.rennero.sellquick.commonclient.hub

/** The running sync's status: in the background, and whether its progress shows. */
class SyncStatus {
    var isBackgroundSync = false
    var progressVisible = false

    fun isProgressVisible(): Boolean = progressVisible
}
