package apis

import com.zoho.apptics.analytics.AnalyticsModuleRegistry
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.engage.AppticsEngagementType
import com.zoho.apptics.core.engage.EngagementPayload
import org.json.JSONObject
import sessions.SessionTracker

/** One call to the app's own server: which, its answer and how long it took. */
class ApiEngagement(val apiId: String, val statusCode: Int, val responseTime: Long) : EngagementPayload {
    override fun toJson(): JSONObject = JSONObject().put("apiid", apiId).put("statuscode", statusCode)
        .put("responsetime", responseTime).put("sessionstarttime", AppticsCoreState.sessionStartTime)

    override fun size() = toJson().toString().length

    override fun type() = AppticsEngagementType.API
}

/** Records the app's server calls as API engagements, within the current session. */
class ApiTracker(val sessionTracker: SessionTracker) {
    fun trackApi(apiId: String, statusCode: Int, responseTime: Long) {
        AnalyticsModuleRegistry.module.postEngagement(ApiEngagement(apiId, statusCode, responseTime))
    }
}
