/*
 * A function object that creates a fresh ResetRedundantMessagesUseCase on each invocation, bound
 * to the repository that MessagesUtil.getMessagesRepository supplies.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.ResetRedundantMessagesUseCase

internal object ResetRedundantDelegateProvider : () -> ResetRedundantMessagesUseCase {
    override fun invoke(): ResetRedundantMessagesUseCase {
        return ResetRedundantMessagesUseCase(MessagesUtil.getMessagesRepository())
    }
}
