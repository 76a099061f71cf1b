package com.rennero.sellquick.common.speech

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.callbacks.MultiCallback
import functions.ResultCallback

/**
 * Opens the device's speech recognizer; the first text heard goes to [onResult] (MultiCallback tag 10).
 * Built before the activity is started.
 */
class SpeechRecognizerHelper(activity: FragmentActivity) {
    @JvmField var onResult: ResultCallback? = null
    @JvmField var onError: ResultCallback? = null

    @Suppress("UNCHECKED_CAST")
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MultiCallback(this, 10) as ActivityResultCallback<ActivityResult>)

    /** Listens once; [onError] is told when no app recognizes speech. */
    fun listen(onResult: ResultCallback, onError: ResultCallback?) {
        this.onResult = onResult
        this.onError = onError
        try {
            launcher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        } catch (e: ActivityNotFoundException) {
            this.onResult = null
            this.onError = null
            onError?.invoke(e)
        }
    }
}
