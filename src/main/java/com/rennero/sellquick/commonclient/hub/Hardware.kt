package com.rennero.sellquick.commonclient.hub

/** Input hardware: the external input handler (e.g. a scale or keypad), when one is attached. */
class Hardware {
    /** Reads one value from the external device and hands it on. */
    fun interface InputHandler {
        fun u(onValue: (String) -> Unit)
    }

    var inputHandler: InputHandler? = null
}
