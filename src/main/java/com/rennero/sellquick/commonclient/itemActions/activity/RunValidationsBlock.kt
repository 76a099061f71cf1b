/*
 * Builds a new KitBatchValidator on each call from the domain component and the stock validator,
 * and checks the selected item against the return quantity. The wrapped validations run only when
 * that check passes.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import com.rennero.sellquick.kit.presentation.KitBatchValidator
import kotlinx.coroutines.CoroutineScope

internal class RunValidationsBlock(
    private val activity: BaseItemActionsActivity,
    private val returnQuantity: Double,
    private val validationsBlock: suspend () -> Unit,
) {
    suspend operator fun CoroutineScope.invoke() {
        val validator = KitBatchValidator(activity.domainComponent(), activity.stockValidator())
        if (validator.validate(activity.selectedSku(), returnQuantity, activity)) {
            validationsBlock()
        }
    }
}
