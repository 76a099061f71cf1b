/*
 * A function object that builds a new ReadMessageUseCase on every call, wired to whatever
 * repository MessagesUtil.getMessagesRepository returns.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.ReadMessageUseCase

internal object ReadMessageDelegateProvider : () -> ReadMessageUseCase {
    override fun invoke(): ReadMessageUseCase {
        return ReadMessageUseCase(MessagesUtil.getMessagesRepository())
    }
}
