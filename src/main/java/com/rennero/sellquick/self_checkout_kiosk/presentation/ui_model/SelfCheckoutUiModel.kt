package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** A model shown by the self-checkout kiosk screen. */
interface SelfCheckoutUiModel
