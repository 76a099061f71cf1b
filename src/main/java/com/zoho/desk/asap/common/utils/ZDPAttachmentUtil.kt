/*
 * Fetches knowledge-base article attachments through ZDPortalKBAPI and stores each one under a
 * name built from its id and name. downloadAttachment handles one file and passes either the saved
 * path or the exception to the caller's lambdas. downloadAsZip enters a dispatcher group once per
 * attachment and runs downloadAttachment for each with toasts off. It collects saved paths in
 * filesArray and leaves the group after every success or failure, then hands the group a
 * ZipLauncher to run when it completes. filesArray is state shared by all the downloads of one
 * zip.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.rennero.sellquick.R
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref

/** Downloads an article's attachments into the app's attachment folder and zips them into a file the user chose. */
class ZDPAttachmentUtil(context: Context) {
    val deskFileHandler = AttachmentFileUtil(context)
    val filesArray = ArrayList<String>()

    fun showToastForDownload(exception: ZDPortalException) {
        val context = deskFileHandler.context
        Toast.makeText(context, exception.message ?: context.getString(R.string.DeskPortal_Errormsg_server_error_general), Toast.LENGTH_SHORT).show()
    }

    /** Saves one attachment; a failure is shown when showToast is set, and goes to onError. */
    fun downloadAttachment(articleId: String, categoryId: String?, attachment: ASAPAttachment, showToast: Boolean,
                           onSaved: (String) -> Unit, onError: (ZDPortalException) -> Unit) {
        val failed = ToastErrorCallback(showToast, this, onError)
        ZDPortalKBAPI.downloadArticleAttachment(object : ZDPortalCallback.DownloadAttachmentCallback {
            override fun onAttachmentDownloaded(content: ByteArray) {
                deskFileHandler.saveStreamToAttachments(ByteArrayInputStream(content), AttachmentFileUtil.getAttachmentFileName(attachment.id, attachment.name))
                onSaved(deskFileHandler.getAttachmentPath(attachment.id, attachment.name))
            }

            override fun onException(exception: ZDPortalException) = failed(exception)
        }, articleId, attachment.id, categoryId, null)
    }

    /** Downloads every attachment (one toast for the first failure), then zips the saved files into zipUri. */
    fun downloadAsZip(articleId: String, categoryId: String?, attachments: List<ASAPAttachment>, zipUri: Uri, onDone: () -> Unit) {
        // Emptied first, so paths saved by an earlier zip are not packed again.
        filesArray.clear()
        val group = ASAPDispatcherGroup()
        val leave = GroupLeaveCallback(group)
        val firstFailure = ToastOnceCallback(Ref.BooleanRef().apply { element = true }, this, NoOpAction)
        // Every entry is made before the first download starts, so the group's count already
        // covers all of them when a callback leaves.
        attachments.forEach { _ -> group.enter() }
        attachments.forEach { attachment ->
            downloadAttachment(articleId, categoryId, attachment, false, { path ->
                filesArray.add(path)
                leave(filesArray.size)
            }, { exception ->
                firstFailure(exception)
                // A failure leaves too, with 0, so each entry gets one leave whether its download
                // succeeded or not.
                leave(0)
            })
        }
        group.notify(ZipLauncher(this, zipUri, onDone))
    }
}
