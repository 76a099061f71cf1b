package com.rennero.sellquick.self_checkout_kiosk.presentation.view_model

/** An admin approved the kiosk payment on the admin sign-in screen. */
object AdminAuthApproved
