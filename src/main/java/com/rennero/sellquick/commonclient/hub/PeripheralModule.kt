package com.rennero.sellquick.commonclient.hub

import android.app.Activity

/** The peripheral (printer) module, bound to the screen that shows it. */
class PeripheralModule {
    class Peripherals {
        var commonClientController: Any? = null
    }

    var activity: Activity? = null
    private val peripherals = Peripherals()

    fun peripherals(): Peripherals = peripherals
}
