package com.rennero.sellquick.domain

import android.app.Application
import android.content.Context

/** Holds the running application for the domain's background work (sync, prints). */
class DomainController(context: Context) {
    var application: Application? = context.applicationContext as? Application
        private set

    fun updateApplication(application: Application) {
        this.application = application
    }

    /** The spinner the screens take their selections from (the layout builder's). */
    var nullSafeSpinner: android.widget.Spinner? = null
}
