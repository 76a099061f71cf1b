package com.rennero.sellquick.observer

import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.commonclient.AppContext

/** Observes domain changes for the app's database and hub. */
class DomainObserver {
    var appDatabase: AppDatabase? = null
    var appContext: AppContext? = null
}
