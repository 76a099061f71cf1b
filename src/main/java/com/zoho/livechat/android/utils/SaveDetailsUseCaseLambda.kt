/*
 * A shared zero-argument factory: each invoke of INSTANCE creates a fresh SaveDetailsUseCase bound
 * to AppUtils.repository.
 */
package com.zoho.livechat.android.utils

import kotlin.jvm.internal.Lambda
import usecases.SaveDetailsUseCase

private class SaveDetailsUseCaseLambda : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return SaveDetailsUseCase(AppUtils.repository)
    }

    companion object {
        @JvmField
        val INSTANCE: () -> Any = SaveDetailsUseCaseLambda()
    }
}
