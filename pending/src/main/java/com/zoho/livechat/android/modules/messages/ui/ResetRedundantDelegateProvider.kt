package com.zoho.livechat.android.modules.messages.ui

import delegates.ResetRedundantDelegate

/**
 * Each invoke builds a new delegate over the messages repository.
 */
internal object ResetRedundantDelegateProvider : () -> ResetRedundantDelegate {
    override fun invoke(): ResetRedundantDelegate {
        return ResetRedundantDelegate(MessagesUtil.getMessagesRepository())
    }
}
