/*
 * Forwards each (message id, progress) report to the repository's progress update for the one chat
 * fixed at construction.
 */
package com.zoho.livechat.android.modules.messages.data.repository

class UploadProgressCallback(private val repository: MessagesRepository, private val chatId: String) :
    (String, Int?) -> Unit {

    override fun invoke(messageId: String, progress: Int?) {
        repository.updateDataTransferProgress(chatId, messageId, progress)
    }
}
