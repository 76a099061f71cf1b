/*
 * A zero-argument function whose shared INSTANCE builds a new RetrieveVisitorDataUseCase over
 * AppUtils.repository on every call, so callers can hold it as a factory.
 */
package com.zoho.livechat.android.utils

import kotlin.jvm.internal.Lambda
import usecases.RetrieveVisitorDataUseCase

private class RetrieveVisitorDataUseCaseLambda : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return RetrieveVisitorDataUseCase(AppUtils.repository)
    }

    companion object {
        @JvmField
        val INSTANCE: () -> Any = RetrieveVisitorDataUseCaseLambda()
    }
}
