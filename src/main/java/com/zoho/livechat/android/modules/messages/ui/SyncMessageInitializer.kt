/*
 * A function object whose every invocation builds a fresh SyncMessageUseCase over MessagesUtil's
 * messages repository.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.SyncMessageUseCase

internal object SyncMessageInitializer: () -> SyncMessageUseCase {
    override fun invoke(): SyncMessageUseCase {
        return SyncMessageUseCase(MessagesUtil.getMessagesRepository())
    }
}
