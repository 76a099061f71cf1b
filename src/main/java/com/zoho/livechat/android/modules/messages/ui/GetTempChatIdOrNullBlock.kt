/*
 * Returns the getTempChatIdOrNull result for an acknowledgement key from the messageExistenceLazy
 * repository, unchanged.
 */
package com.zoho.livechat.android.modules.messages.ui

internal class GetTempChatIdOrNullBlock(
    private val acknowledgementKey: String
) {
    suspend operator fun invoke() =
        MessagesUtil.messageExistenceLazy.value.repository.getTempChatIdOrNull(acknowledgementKey)
}
