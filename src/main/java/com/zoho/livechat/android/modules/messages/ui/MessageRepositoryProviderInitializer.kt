/*
 * Builds a MessageRepositoryProvider over the MessagesUtil messages repository on demand.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.MessageRepositoryProvider

private object MessageRepositoryProviderInitializer : () -> MessageRepositoryProvider {

    /**
     * Each call constructs a new provider.
     */
    override fun invoke(): MessageRepositoryProvider =
        MessageRepositoryProvider(MessagesUtil.getMessagesRepository())
}
