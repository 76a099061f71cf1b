/*
 * A shared zero-argument factory; every invoke of INSTANCE returns a new VisitorInfoUseCase over
 * AppUtils.repository.
 */
package com.zoho.livechat.android.utils

import kotlin.jvm.internal.Lambda
import usecases.VisitorInfoUseCase

private class VisitorInfoUseCaseLambda : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return VisitorInfoUseCase(AppUtils.repository)
    }

    companion object {
        @JvmField
        val INSTANCE: () -> Any = VisitorInfoUseCaseLambda()
    }
}
