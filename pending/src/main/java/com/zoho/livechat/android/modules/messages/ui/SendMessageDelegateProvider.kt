package com.zoho.livechat.android.modules.messages.ui

import delegates.SendMessageDelegate

/**
 * Each invoke builds a new delegate over the messages repository.
 */
internal object SendMessageDelegateProvider : () -> SendMessageDelegate {
    override fun invoke(): SendMessageDelegate {
        return SendMessageDelegate(MessagesUtil.getMessagesRepository())
    }
}
