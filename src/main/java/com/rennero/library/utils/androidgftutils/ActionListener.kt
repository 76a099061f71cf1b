package com.rennero.library.utils.androidgftutils

/** A plain action (menu refresh, cart reset). */
fun interface ActionListener {
    fun onAction()
}
