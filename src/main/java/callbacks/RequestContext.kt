package callbacks

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion

/** A callback role of the sales screen: where a request's result callback is handed. */
interface RequestContext {
    fun setResultCallback(callback: GftUtilsCompanion)
}
