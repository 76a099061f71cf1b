package com.rennero.sellquick.commonclient.hub

import android.app.Activity
import android.content.Context

/** The print tool, bound to the current screen and the application. */
class PrintToolController {
    var activity: Activity? = null
        private set
    var application: Context? = null
        private set

    fun updateContext(activity: Activity, application: Context) {
        this.activity = activity
        this.application = application
    }
}
