/*
 * A factory object; calling it builds a new UpdateMessageExtrasUseCase over the messages
 * repository from MessagesUtil.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.UpdateMessageExtrasUseCase

internal object UpdateMessageExtrasInitializer: () -> UpdateMessageExtrasUseCase {
    override fun invoke(): UpdateMessageExtrasUseCase {
        return UpdateMessageExtrasUseCase(MessagesUtil.getMessagesRepository())
    }
}
