package com.rennero.sellquick.commonclient.hub

/** Observers the screens register with the app. */
class Observers {
    var cartListener: Any? = null
}
