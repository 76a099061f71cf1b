package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** The kiosk's screens: the idle welcome screen and the landing (scan and shop) screen. */
enum class ViewType { WELCOME, LANDING }
