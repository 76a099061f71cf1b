package com.zoho.apptics.feedback

import android.app.Activity
import com.zoho.apptics.core.AppticsDebugFlags
import com.zoho.apptics.core.Orientation
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.AppticsLifeCycleDispatcher

/** Where the feedback screens read the app's state from. */
object ArticleResourceCollector {
    @JvmField
    val articlesPopularCollector = ArticlesPopularCollector()
}

class OrientationState(@JvmField val orientation: Orientation)

/** The activity in front and the screen's orientation, when feedback is started. */
class ArticlesPopularCollector {
    fun getCurrentActivity(): Activity? = (AppticsCoreGraph.appticsLifeCycleDispatcher.value as AppticsLifeCycleDispatcher).currentActivityRef?.get()

    fun getOrientationState() = OrientationState(AppticsDebugFlags.orientation)
}
