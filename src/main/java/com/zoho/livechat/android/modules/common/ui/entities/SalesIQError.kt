package com.zoho.livechat.android.modules.common.ui.entities

import com.zoho.livechat.android.modules.common.data.remote.responses.ArticleActionSwitchMap
import errors.DeletedError
import retrofit2.HttpException

/** An error as a module's screens report it: the server's error code (or -1) and a message. */
open class SalesIQError(val code: Int?, val message: String) {
    enum class Module { KnowledgeBase }

    companion object {
        /** A knowledge-base resource the server answers 404 for has been deleted there: [DeletedError]. */
        @JvmStatic
        fun from(error: ArticleActionSwitchMap?, module: Module): SalesIQError {
            val code = error?.errorResponse?.error?.code ?: -1
            val message = error?.errorResponse?.error?.message ?: error?.throwable?.message ?: ""
            val deleted = module == Module.KnowledgeBase && (error?.throwable as? HttpException)?.code() == 404
            return if (deleted) DeletedError(code, message) else SalesIQError(code, message)
        }
    }
}
