/*
 * Removes a chat's inline form button through the repository of the use case held in
 * removeMessageInlineFormButtonLazy.
 */
package com.zoho.livechat.android.modules.messages.ui

internal suspend fun removeInlineFormButton(chatId: String) {
    MessagesUtil
        .removeMessageInlineFormButtonLazy
        .value
        .repository
        .removeInlineFormButton(chatId)
}
