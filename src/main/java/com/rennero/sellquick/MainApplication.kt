package com.rennero.sellquick

import android.app.Application
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.zoho.apptics.core.Apptics

/** The app's Application (named in the manifest); the code reaches the running app through [instance]. */
open class MainApplication : Application() {


    override fun onCreate() {
        super.onCreate()
        app = this
        // Opening runs Room's create or migrations up to the newest schema version.
        DalnovikAppDatabase.getInstance(this).openHelper.writableDatabase
        Apptics.init(this)
    }

    companion object {
        private lateinit var app: MainApplication

        @JvmStatic
        fun instance(): MainApplication = app
    }
}
