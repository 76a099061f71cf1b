package com.rennero.sellquick.domain.utils

import kotlinx.coroutines.j_2

/** Resumes a waiting step with its data. */
object ContinuationUtils {
    @JvmStatic
    fun resumeWithData(data: Any?, continuation: j_2) = continuation.resumeWith(Result.success(data))
}
