package telemetry

/** Records telemetry events (kept in memory, newest last). */
object TelemetryTracker {
    val events = ArrayList<Pair<Any, Map<String, Any?>>>()

    @JvmStatic
    fun track(event: Any, properties: Map<String, Any?>) {
        synchronized(events) { events.add(event to properties) }
    }
}
