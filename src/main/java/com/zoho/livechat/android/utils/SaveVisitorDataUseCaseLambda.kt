/*
 * A shared zero-argument factory whose INSTANCE returns, on each call, a new
 * SaveVisitorDataUseCase built over AppUtils.repository.
 */
package com.zoho.livechat.android.utils

import kotlin.jvm.internal.Lambda
import visitordata.SaveVisitorDataUseCase

private class SaveVisitorDataUseCaseLambda : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return SaveVisitorDataUseCase(AppUtils.repository)
    }

    companion object {
        @JvmField
        val INSTANCE: () -> Any = SaveVisitorDataUseCaseLambda()
    }
}
