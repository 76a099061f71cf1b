package com.zoho.livechat.android.modules.messages.ui

import delegates.RemoveFormButtonDelegate

/**
 * Each invoke builds a new delegate over the messages repository.
 */
internal object RemoveFormButtonDelegateProvider : () -> RemoveFormButtonDelegate {
    override fun invoke(): RemoveFormButtonDelegate {
        return RemoveFormButtonDelegate(MessagesUtil.getMessagesRepository())
    }
}
