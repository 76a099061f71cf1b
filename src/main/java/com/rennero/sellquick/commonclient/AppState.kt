/*
 * Process-wide offline-mode and background flags, exposed as static fields that Java code reads
 * and writes directly.
 */
package com.rennero.sellquick.commonclient

/** Process-wide app state. */
object AppState {
    @JvmField
    var offlineMode: Boolean = false

    @JvmField
    var inBackground: Boolean = false

    @JvmStatic
    fun isOfflineMode(): Boolean = offlineMode

    fun setInBackground(value: Boolean) {
        inBackground = value
    }
}
