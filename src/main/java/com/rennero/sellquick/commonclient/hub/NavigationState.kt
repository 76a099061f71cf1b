package com.rennero.sellquick.commonclient.hub

/** Whether the app is redirecting to another screen. */
class NavigationState {
    var isRedirecting = false
}
