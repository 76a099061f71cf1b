package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** What the sales screen and the kiosk screen tell the kiosk's view model. */
sealed interface KioskEvent

/** The loading indicator is dropped (e.g. an error was hidden from the shopper). */
data object HideLoading : KioskEvent

/** A hardware key (scanner) was pressed while the idle screen showed. */
data object KeyEventReceived : KioskEvent

/** The kiosk starts over after an attendant signed out through the kiosk. */
data object KioskResetEvent : KioskEvent

/** The shopper (or a failed scan) asked for an attendant. */
data object HelpRequested : KioskEvent

/** A failed payment asked for an attendant by itself. */
data object KioskHelpRequested : KioskEvent

/** The server can't be reached: scanning stops until the kiosk is reset. */
data object ServiceOffline : KioskEvent

/** The payment screen timed out. */
data object KioskPaymentTimeout : KioskEvent

/** The full-screen loading state ended. */
data object FullScreenLoaded : KioskEvent

/** The sales screen came to the front again. */
data object ScreenResumed : KioskEvent

/** The shopper touched the screen. */
data object UserInteracted : KioskEvent

/** The kiosk screen reloads what it shows (e.g. after a configuration sync). */
data object RefreshKioskScreen : KioskEvent

/** The shopper's session ends: checkout, popups and help are dropped. */
data object ResetKioskSession : KioskEvent

/** The idle welcome screen shows. */
data object ShowWelcomeScreen : KioskEvent

/** A full sync starts ([isLoading] true) or ends. */
data class FullSyncLoading(val isLoading: Boolean) : KioskEvent

/** The kiosk moves to [viewType]. */
data class NavigateToView(val viewType: ViewType) : KioskEvent

/** The sync overlay shows or hides. */
data class SyncOverlayVisibility(val isVisible: Boolean) : KioskEvent
