/*
 * Runs the wrapped validations block as it is, with no checks of its own.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import kotlinx.coroutines.CoroutineScope

internal class RunValidationsSuccessBlock(
    private val validationsBlock: suspend () -> Unit,
) {
    suspend operator fun CoroutineScope.invoke() {
        validationsBlock()
    }
}
