package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** The kiosk's screens: the idle welcome screen, the landing (scan and shop) screen and the kiosk's home. */
enum class ViewType { WELCOME, LANDING, HOME }
