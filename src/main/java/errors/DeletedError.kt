package errors

import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError

/** The resource no longer exists on the server. */
class DeletedError(code: Int?, message: String) : SalesIQError(code, message)
