package com.dalnovik.library.uicomponents

import android.content.Context
import android.widget.Toast

/** Short messages to the user. */
class MessageDisplay(private val context: Context?) {
    fun show(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showWarning(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    fun showInfo(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showError(message: String?) {
        context?.let { Toast.makeText(it, message ?: "", Toast.LENGTH_LONG).show() }
    }

    fun showMessage(message: String) = show(message)

    fun showSuccess(message: String) = show(message)

    /** A message the user must close (an alert with an OK button). */
    fun showAlert(message: String) {
        context?.let { android.app.AlertDialog.Builder(it).setMessage(message).setPositiveButton(android.R.string.ok, null).show() }
    }

    companion object {
        /** Told of every message while set (the kiosk's hook: messages go to its own UI). */
        @JvmField
        var listener: Any? = null
    }
}
