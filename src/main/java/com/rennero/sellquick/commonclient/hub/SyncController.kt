package com.rennero.sellquick.commonclient.hub

/** Starts the app's sync and says whether changes are announced while one runs. */
class SyncController(private val onStart: (Boolean) -> Unit) {
    var notifyWhileSyncing = false

    fun shouldNotify(): Boolean = notifyWhileSyncing

    fun startSync() = startSync(true)

    fun startSync(fullSync: Boolean) {
        onStart(fullSync)
    }
}
