package com.zoho.apptics.appupdates

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import kotlin.coroutines.resume

/** Waits for the update config: resumes once with the parsed update (null when none), then stops observing. */
class PendingUpdateObserver(
    private val continuation: CancellableContinuation<PendingUpdate?>, private val liveData: LiveData<JSONObject?>
) : Observer<JSONObject?> {
    override fun onChanged(value: JSONObject?) {
        liveData.removeObserver(this)
        if (continuation.isActive) continuation.resume(value?.takeIf { it.has("updateid") }?.let { AppUpdateUtils.parseUpdateData(it) })
    }
}

/** Waits for the update config as the server sent it, once. */
class JSONObjectObserver(
    private val continuation: CancellableContinuation<JSONObject?>, private val liveData: LiveData<JSONObject?>
) : Observer<JSONObject?> {
    override fun onChanged(value: JSONObject?) {
        liveData.removeObserver(this)
        if (continuation.isActive) continuation.resume(value)
    }
}
