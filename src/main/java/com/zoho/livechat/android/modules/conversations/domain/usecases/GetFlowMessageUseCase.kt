/*
 * Only nests a Type enum with the single constant WaitingMessage.
 */
package com.zoho.livechat.android.modules.conversations.domain.usecases

internal class GetFlowMessageUseCase {
    enum class Type {
        WaitingMessage;
    }
}
