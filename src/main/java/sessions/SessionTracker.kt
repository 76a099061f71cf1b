package sessions

import android.content.SharedPreferences
import com.zoho.apptics.analytics.AnalyticsModuleRegistry
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.engage.AppticsEngagementType
import com.zoho.apptics.core.engage.EngagementPayload
import org.json.JSONObject

/** One session: from the app coming to the front to it going behind. */
class SessionEngagement(val startTime: Long, val endTime: Long) : EngagementPayload {
    override fun toJson(): JSONObject = JSONObject().put("starttime", startTime).put("endtime", endTime)
        .put("networkstatus", AppticsCoreState.networkStatus()).put("edge", AppticsCoreState.edge())

    override fun size() = toJson().toString().length

    override fun type() = AppticsEngagementType.SESSION
}

/**
 * Sessions: one starts when the app comes to the front (the module's session start time), and is
 * posted as a SESSION engagement when the app goes behind. The count is kept in [preferences].
 */
class SessionTracker(private val preferences: SharedPreferences?) {
    fun sessionStarted() {
        AppticsCoreState.sessionStartTime = System.currentTimeMillis()
        preferences?.edit()?.putInt("sessionCount", preferences.getInt("sessionCount", 0) + 1)?.apply()
    }

    fun sessionEnded() {
        AnalyticsModuleRegistry.module.postEngagement(SessionEngagement(AppticsCoreState.sessionStartTime, System.currentTimeMillis()))
    }
}
