/*
 * Handles the completion callback for an image message. If the message is sent, its local file is
 * smaller than the attachment size and its id is not already queued for download, the holder's
 * loader is reset and the download is retried. Otherwise a successful result re-renders the
 * message through the holder.
 */
package com.zoho.livechat.android.ui.adapters.viewholder

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.DownloadQueue
import textutils.ChatTextUtils

class StatusCallback(val holder: MessagesImageViewHolder) : (Boolean?, Message?) -> Unit {
    override fun invoke(isSuccess: Boolean?, message: Message?) {
        if (message?.status == Message.Status.Sent) {
            val localAttachmentSize = ChatTextUtils.toIntSize(message.extras?.localFileSize)
            val messageAttachmentSize = ChatTextUtils.toIntSize(message.attachment?.size)

            // Example: a local size of 500 against an attachment size of 2000 means the local copy
            // is incomplete.
            if (localAttachmentSize < messageAttachmentSize) {
                val downloadQueue = DownloadQueue.getInstance()
                if (!downloadQueue.queuedMessageIds.contains(message.id)) {
                    holder.attachmentLoader.reset()
                    holder.retryDownload()
                    return
                }
            }
        }

        if (isSuccess == true) {
            holder.handleMessage(holder.salesIQChat, message!!)
        }
    }
}
