package com.rennero.sellquick.fragments

import androidx.fragment.app.DialogFragment

/** The location (store) selection dialog. */
class LocationSelectionFragment : DialogFragment() {
    /** The last error of the location look-up (shown on the dialog when it is open). */
    var locationError: Throwable? = null
        private set

    fun onLocationError(error: Throwable) {
        locationError = error
        context?.let { com.dalnovik.library.uicomponents.MessageDisplay(it).showError(error.message) }
    }
}
