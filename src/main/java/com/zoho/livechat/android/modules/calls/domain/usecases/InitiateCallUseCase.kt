/*
 * Starts a call through the repository and keeps the call flags in AppFlags in step with the
 * outcome. On success, a pending outgoing-UI flag is forwarded once to CallStateManager and then
 * cleared. On failure, both pending flags are reset. Either way, the repository result is returned
 * unchanged.
 */
package com.zoho.livechat.android.modules.calls.domain.usecases

import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.calls.domain.CallStateManager
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.utils.AppFlags

/**
 * Use case to initiate a call
 */
internal class InitiateCallUseCase(private val baseCallsRepository: CallsRepository) {

    suspend operator fun invoke(chatId: String, callConfigId: String): SalesIQResult<*> {
        val result = baseCallsRepository.initiateCall(chatId, callConfigId)

        if (result.isSuccess) {
            if (AppFlags.callFlags.audioOutgoingUiShown) {
                CallStateManager.handleMediaAction(
                    MediaAction.AudioOutgoingUIShown
                )
                // The flag is cleared right after dispatch, so the action is sent once per shown
                // UI rather than on every later success.
                AppFlags.callFlags.audioOutgoingUiShown = false
            }
        }

        // Clearing both flags keeps pending state from a failed attempt from carrying into the
        // next one.
        if (!result.isSuccess) {
            AppFlags.callFlags.pendingCallState = false
            AppFlags.callFlags.audioOutgoingUiShown = false
        }
        return result
    }
}
