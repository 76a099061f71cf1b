package com.rennero.sellquick

import android.app.Application

/** The app's Application (named in the manifest); the code reaches the running app through [instance]. */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: MainApplication

        @JvmStatic
        fun instance(): MainApplication = app
    }
}
