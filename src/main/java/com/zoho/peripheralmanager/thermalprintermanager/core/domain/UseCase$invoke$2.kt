package com.zoho.peripheralmanager.thermalprintermanager.core.domain

import domaincallbacks.ResultCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The coroutine UseCase.invoke launches: runs execute on the dispatcher, then hands the value, or
 * what it threw, to the callback in the launching scope.
 */
internal class `UseCase$invoke$2`(
    private val dispatcher: CoroutineDispatcher,
    private val onResult: ResultCallback,
    private val useCase: UseCase,
    private val input: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            withContext(dispatcher) { useCase.execute(input) }
        }
        onResult.onResult(result)
    }
}
