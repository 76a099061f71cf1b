/*
 * Each invocation builds a fresh MessageActionUseCases over MessagesUtil.messagesRepository and
 * returns it typed only as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.MessageActionUseCases

internal object MessageActionUseCasesProvider : () -> Any {
    override fun invoke(): Any {
        return MessageActionUseCases(MessagesUtil.messagesRepository)
    }
}
