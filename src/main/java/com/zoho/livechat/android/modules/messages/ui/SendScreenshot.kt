/*
 * Sends a screenshot as a JPEG file message through the chat screen that is currently in front. It
 * does nothing when the current activity is not a ChatActivity.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment
import com.zoho.livechat.android.ui.activities.ChatActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import appmanager.ApplicationSupplier

internal suspend fun sendScreenshot(fileName: String, file: File, messageTime: Long?) {
    val chatActivity = (ApplicationSupplier.currentActivity as? ChatActivity)
    // Only the first fragment is checked, so if it is not a ChatFragment the screenshot is
    // silently dropped.
    val chatFragment = chatActivity?.supportFragmentManager?.fragments?.firstOrNull() as? ChatFragment
    // The MIME type is fixed as image/jpeg whatever the file holds, and the file size is read on
    // the IO dispatcher before sending.
    chatFragment?.sendFileMessage(file = file, mimeType = "image/jpeg", fileSize = withContext(Dispatchers.IO) { file.length() }, fileName = fileName, messageTime = messageTime)
}
