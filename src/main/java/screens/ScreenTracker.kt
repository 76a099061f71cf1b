package screens

import com.zoho.apptics.analytics.AnalyticsModuleRegistry
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.engage.AppticsEngagementType
import com.zoho.apptics.core.engage.EngagementPayload
import org.json.JSONObject

/** One screen shown: its name and from when to when. */
class ScreenEngagement(val screenName: String, val startTime: Long, val endTime: Long, val sessionStartTime: Long) : EngagementPayload {
    override fun toJson(): JSONObject = JSONObject().put("screenname", screenName).put("starttime", startTime)
        .put("endtime", endTime).put("sessionstarttime", sessionStartTime)
        .put("networkstatus", AppticsCoreState.networkStatus()).put("edge", AppticsCoreState.edge())

    override fun size() = toJson().toString().length

    override fun type() = AppticsEngagementType.SCREEN
}

/** The screen in front; when it leaves, its time on screen is posted as a SCREEN engagement. */
class ScreenTracker {
    var currentScreen: String? = null
        private set
    private var shownAt = 0L

    fun screenShown(name: String) {
        currentScreen = name
        shownAt = System.currentTimeMillis()
    }

    fun screenLeft(name: String) {
        if (name != currentScreen) return
        AnalyticsModuleRegistry.module.postEngagement(ScreenEngagement(name, shownAt, System.currentTimeMillis(), AppticsCoreState.sessionStartTime))
        currentScreen = null
    }
}
