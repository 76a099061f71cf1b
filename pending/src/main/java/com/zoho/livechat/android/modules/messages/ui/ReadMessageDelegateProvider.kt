package com.zoho.livechat.android.modules.messages.ui

import delegates.ReadMessageDelegate

/**
 * Each invoke builds a new delegate over the messages repository.
 */
internal object ReadMessageDelegateProvider : () -> ReadMessageDelegate {
    override fun invoke(): ReadMessageDelegate {
        return ReadMessageDelegate(MessagesUtil.getMessagesRepository())
    }
}
