package com.rennero.sellquick.core

/** The app's flavours: the point-of-sale app and the self-checkout kiosk app. */
enum class AppFlavour(private val suffix: String) {
    POS(""),
    KIOSK("_kiosk");

    companion object {
        private var current = POS

        @JvmStatic
        fun current(): AppFlavour = current

        /** The flavour of this build: the kiosk app's package ends in "kiosk". */
        @JvmStatic
        fun initialize() {
            current = if (com.rennero.sellquick.MainApplication.instance().packageName.endsWith("kiosk")) KIOSK else POS
        }

        /** Added to per-device keys so each flavour on one device has its own. */
        @JvmStatic
        fun flavourSuffix(): String = current.suffix
    }
}
