package kiosk

/** The self-checkout session's shared flags: kiosk mode is on, and the attendant signed out from the kiosk. */
object SelfCheckoutSession {
    @JvmField
    var isKioskMode = false

    @JvmField
    var loggedOutFromKiosk = false
}
