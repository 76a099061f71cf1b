package features

/** The self-checkout kiosk: the cart is run by the customer on a kiosk screen. */
open class KioskFeature : feature.Feature()
