package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.reflect.r_2
import processing.ProcessingRequest

/** A resolver picked by kind; kind 7 hands a request (c) to an image processor (b). */
class p_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set((b as r_2).process(c as ProcessingRequest))
        return "InvokeImageProcessor"
    }
}
