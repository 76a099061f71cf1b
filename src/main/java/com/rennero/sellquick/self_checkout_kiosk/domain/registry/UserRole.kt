package com.rennero.sellquick.self_checkout_kiosk.domain.registry

/** Who is at the kiosk: a shopper ([USER]) or a store attendant who has unlocked it ([ADMIN]). */
enum class UserRole { USER, ADMIN }
