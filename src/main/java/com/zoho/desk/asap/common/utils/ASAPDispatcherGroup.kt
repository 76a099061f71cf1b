/*
 * Tracks pending work with a synchronized counter, and runs the last callback passed to notify
 * whenever notify or leave finds the count at zero or below.
 */
package com.zoho.desk.asap.common.utils

class ASAPDispatcherGroup {
    private var runnable: (() -> Unit)? = null
    private var count : Int = 0
    @Synchronized
    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }
    private fun notifyGroup(){
        if (count <=0) runnable?.invoke()
    }
    @Synchronized
    fun enter(){
        count++
    }
    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }
}
