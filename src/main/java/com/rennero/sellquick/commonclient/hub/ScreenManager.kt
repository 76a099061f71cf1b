package com.rennero.sellquick.commonclient.hub

import android.content.Context
import com.dalnovik.library.BaseFragment
import com.rennero.sellquick.commonclient.AppContext

/** The screens on top of the sales screen: the top fragment, its host and the secondary pane. */
class ScreenManager(private val appContext: AppContext) {
    /** The screen hosting the fragments (the activity the app shows). */
    class ActivityHolder(private val appContext: AppContext) {
        val context: Context? get() = appContext.activityContext
    }

    val activityHolder = ActivityHolder(appContext)

    /** Set once a deep-link or post-printer redirect was handled. */
    var redirectHandled = false

    fun topFragment(): BaseFragment? = appContext.fragmentBuilder().currentFragment as? BaseFragment

    /** Closes the secondary pane (the screen on top of the main container). */
    fun dismissPane() {
        appContext.fragmentBuilder().closeSecondaryPane()
    }
}
