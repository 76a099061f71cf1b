package com.rennero.sellquick.domain

/** What kind of device this is: [isSelfCheckout] when its register runs self-checkout or kiosk. */
class DeviceInfo(val isSelfCheckout: Boolean)
