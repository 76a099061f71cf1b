/*
 * A factory object; calling it builds a new UpdateMessageProgressUseCase over the repository from
 * MessagesUtil.getMessagesRepository().
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.UpdateMessageProgressUseCase

internal object UpdateMessageProgressInitializer: () -> UpdateMessageProgressUseCase {
    override fun invoke(): UpdateMessageProgressUseCase {
        return UpdateMessageProgressUseCase(MessagesUtil.getMessagesRepository())
    }
}
