package com.rennero.sellquick.core

/** The app's flavours: the point-of-sale app and the self-checkout kiosk app. */
enum class AppFlavour(private val suffix: String) {
    POS(""),
    KIOSK("_kiosk");

    companion object {
        private var current = POS

        @JvmStatic
        fun current(): AppFlavour = current

        /** Added to per-device keys so each flavour on one device has its own. */
        @JvmStatic
        fun flavourSuffix(): String = current.suffix
    }
}
