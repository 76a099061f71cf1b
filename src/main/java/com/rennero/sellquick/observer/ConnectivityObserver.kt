/*
 * Gives any screen one static way to tell the user, through MessageDisplay, that the device is
 * offline.
 */
package com.rennero.sellquick.observer

import android.content.Context
import com.dalnovik.library.uicomponents.MessageDisplay
import com.rennero.sellquick.R

object ConnectivityObserver {
    /** Tells the user the device is offline. */
    @JvmStatic
    fun showOfflineMessage(context: Context) {
        MessageDisplay(context).show(context.getString(R.string.offline_message))
    }
}
