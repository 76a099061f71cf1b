package com.rennero.sellquick

import com.rennero.sellquick.core.DalnovikAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The app as Robolectric starts it for every test (it loads Test + the manifest's Application by name).
 * The Room database is one per process and outlives each test's app: each test starts, as a fresh
 * install does, from an empty one instead of the rows earlier tests left.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        runBlocking(Dispatchers.IO) { DalnovikAppDatabase.getInstance(this@TestMainApplication).clearAllTables() }
        com.rennero.sellquick.commonclient.CommonClientController.isSyncInProgress = false
        super.onCreate()
    }
}
