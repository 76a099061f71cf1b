package com.zoho.livechat.android.modules.common.data.remote.responses

import androidx.annotation.Keep

/** The error half of [SalesIQResponse]: what failed, and the server's error body when there was one. */
@Keep
data class ArticleActionSwitchMap(
    val throwable: Throwable? = null,
    val errorResponse: SalesIQResponse.ErrorResponse? = null,
) {
    /** The server's error code, when its error body gave one. */
    val code: Int? get() = errorResponse?.error?.code
}
