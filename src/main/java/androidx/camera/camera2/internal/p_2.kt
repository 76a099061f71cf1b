package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.reflect.r_2
import processing.ProcessingRequest

/**
 * A resolver picked by kind; kind 7 hands a request (c) to an image processor (b). Kind 27 is a held
 * community launch: the topics of type c from activity b.
 */
class p_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    com.zoho.desk.asap.asap_community.utils.d_2 {
    override fun a() {
        com.zoho.desk.asap.asap_community.ZDPortalCommunity.openTopicsOfType(b as android.app.Activity, c as com.zoho.desk.asap.asap_community.utils.ZDTopicType?)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set((b as r_2).process(c as ProcessingRequest))
        return "InvokeImageProcessor"
    }
}
