package com.rennero.sellquick.domain

/** The app flavour the domain serves: a self-checkout kiosk, and whether it is a demo. */
data class DomainMode(val isKiosk: Boolean, val isDemo: Boolean)
