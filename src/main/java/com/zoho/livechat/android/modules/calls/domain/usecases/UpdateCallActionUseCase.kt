/*
 * Fetches the media response from the repository and, when its action is INVITE, moves the call
 * state to RINGING. It then reads the channel's configured waiting message and looks up a string
 * resource when that message is null or empty. The repository result is returned as is.
 */
package com.zoho.livechat.android.modules.calls.domain.usecases

import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.calls.domain.CallStateManager
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.utils.ChannelUtils
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

/**
 * Use case to update call action.
 * On INVITE: updates call state to ringing.
 */
internal class UpdateCallActionUseCase(private val callsRepository: CallsRepository) {

    suspend operator fun invoke(): SalesIQResult<MediaResponse> {
        // It stays null unless the fetch succeeds, because it is only assigned from a successful
        // response.
        var callAction: CallAction? = null
        val result = callsRepository.fetchMediaResponse()
        if (result.isSuccess) {
            // The cast assumes that a successful result carries a MediaResponse in data; any other
            // type throws ClassCastException.
            val response = result.data as MediaResponse
            callAction = response.action
            if (callAction == CallAction.INVITE) {
                CallStateManager.updateCallState(CallState.RINGING)
                // With null-aware calls, this is null when there is no channel or any nested
                // configuration is missing, which leads into the resource branch.
                val waitingMessage = ChannelUtils.getChannel()?.callConfigurations?.messages?.waiting
                if (waitingMessage.isNullOrEmpty()) {
                    // getApplication may return null, in which case the string lookup is skipped.
                    MobilistenInitProvider.getApplication()
                        ?.getString(R.string.siq_call_waiting_for_response)
                }
            }
        }
        if (!result.isSuccess && callAction == CallAction.INVITE) {
            CallStateManager
        }
        return result
    }
}
