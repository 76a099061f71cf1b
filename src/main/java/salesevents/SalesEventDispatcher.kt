package salesevents

import salesobserver.SalesObserver

/** Hands sales events to the registered [salesObserver]. */
object SalesEventDispatcher {
    @JvmField
    var salesObserver: SalesObserver? = null
}
