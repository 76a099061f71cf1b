package telemetry

import com.rennero.sellquick.restaurant.telemetry.RestaurantTelemetryEvent

/** Restaurant telemetry events (kept with the app's telemetry). */
object RestaurantTelemetry {
    @JvmStatic
    fun log(event: RestaurantTelemetryEvent, properties: Map<String, Any?>) = TelemetryTracker.track(event, properties)
}
