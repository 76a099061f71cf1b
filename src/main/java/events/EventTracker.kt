/*
 * Turns an app event into an Apptics EVENT engagement and posts it through the analytics module.
 * Each engagement is stamped with the screen in front and the current time. It gives its JSON,
 * size and type through the EngagementPayload methods.
 */
package events

import com.zoho.apptics.analytics.AnalyticsModuleRegistry
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.engage.AppticsEngagementType
import com.zoho.apptics.core.engage.EngagementPayload
import org.json.JSONObject
import screens.ScreenTracker

/** One event the app records, on the screen in front. */
class EventEngagement(val name: String, val group: String, val screenName: String, val time: Long) : EngagementPayload {
    /**
     * A blank name gives null rather than a body. The session start time is read from
     * AppticsCoreState on each call, not when the engagement is made.
     */
    override fun toJson(): JSONObject? = if (name.isBlank()) null else JSONObject().put("eventname", name).put("eventgroupname", group)
        .put("screenname", screenName).put("happenedat", time).put("sessionstarttime", AppticsCoreState.sessionStartTime)

    /**
     * The JSON is rebuilt on each call, and its text length is the size; a blank name gives 0.
     */
    override fun size() = toJson()?.toString()?.length ?: 0

    override fun type() = AppticsEngagementType.EVENT
}

/** Records events as EVENT engagements. */
class EventTracker(private val screenTracker: ScreenTracker) {
    fun trackEvent(name: String, group: String) {
        // With no current screen, the screen name is the empty string.
        AnalyticsModuleRegistry.module.postEngagement(EventEngagement(name, group, screenTracker.currentScreen ?: "", System.currentTimeMillis()))
    }
}
