package requests

import com.rennero.client.utils.ApiError

/** A callback role of the sales screen: told when the back end refuses the session. */
interface RequestContext {
    fun authorizationFailed(error: ApiError?)
}
