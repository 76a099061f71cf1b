package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** A scanned item went into the kiosk cart's existing row [cartItemKey]. */
data class KioskCartItemMerged(val cartItemKey: String?)
