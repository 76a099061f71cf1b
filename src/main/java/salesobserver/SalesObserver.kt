package salesobserver

import salescontext.SalesContext

/** Observes the sales flow for the running [SalesContext]. */
class SalesObserver {
    var salesContext: SalesContext? = null
}
