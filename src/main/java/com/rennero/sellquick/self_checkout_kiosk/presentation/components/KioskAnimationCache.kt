package com.rennero.sellquick.self_checkout_kiosk.presentation.components

/** The kiosk's welcome animation, loaded once per process (a Lottie composition) and kept here. */
object KioskAnimationCache {
    @JvmField
    var composition: Any? = null
}
