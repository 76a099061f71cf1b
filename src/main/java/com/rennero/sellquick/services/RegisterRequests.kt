package com.rennero.sellquick.services

import android.os.Handler
import android.os.Looper
import com.rennero.client.client.ApiResponse
import com.rennero.client.exception.ApiException
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import java.util.concurrent.Executors

/** Runs register requests on one worker thread; the answer reaches the callback on the main thread. */
internal object RegisterRequests {
    private val worker = Executors.newSingleThreadExecutor()

    /** A 2xx answer goes to onSuccess; any other answer, or a failed call, to onError. */
    fun run(callback: GftUtilsCompanion, request: () -> ApiResponse) {
        worker.execute {
            val outcome: Any = try {
                request()
            } catch (e: Exception) {
                e
            }
            Handler(Looper.getMainLooper()).post {
                when {
                    outcome is Exception -> callback.onError(outcome)
                    (outcome as ApiResponse).statusCode in 200..299 -> callback.onSuccess(outcome)
                    else -> callback.onError(ApiException(outcome.getMessageFromBody().ifEmpty { "HTTP ${outcome.statusCode}" }))
                }
            }
        }
    }
}
