/*
 * Writes every attachment path held by the attachment util into one zip archive at the given
 * content URI, working on the IO dispatcher. Each entry is named after the part of the file name
 * that follows its first underscore, or the whole name if there is no underscore. Duplicate names
 * are numbered. Any exception is printed and swallowed, so the callback runs on the main thread
 * whether or not the zip was written.
 */
package com.zoho.desk.asap.common.utils

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class ZipLauncher(
    private val attachmentUtil: ZDPAttachmentUtil,
    private val zipFilePath: Uri,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            val deskFileHandler = attachmentUtil.deskFileHandler
            val files = attachmentUtil.filesArray
            try {
                val fileDescriptor = deskFileHandler.context.contentResolver.openFileDescriptor(zipFilePath, "w")
                try {
                val zipOutputStream = ZipOutputStream(
                    BufferedOutputStream(FileOutputStream(fileDescriptor?.fileDescriptor))
                )
                try {
                // Files are grouped by the part of their name that follows the first "_"
                files.groupBy { it.substringAfterLast("/").substringAfter("_") }.forEach { (entryName, paths) ->
                    paths.forEachIndexed { index, path ->
                        // Repeated names get an "(index)" suffix before the extension
                        val zipEntryName = if (index != 0) {
                            // For example, the third file named "report.pdf" becomes
                            // "report(2).pdf", while the first one (index 0) keeps its plain name.
                            val baseName = entryName.substringBeforeLast(".")
                            val extension = entryName.substringAfterLast(".").takeIf { it != entryName } ?: ""
                            "$baseName($index).$extension"
                        } else {
                            entryName
                        }
                        val file = File(path)
                        // The array is sized from the file length, so each file is held entirely
                        // in memory before it is written.
                        val bytes = ByteArray(file.length().toInt())
                        val inputStream = BufferedInputStream(FileInputStream(file))
                        try {
                        inputStream.read(bytes)
                        // The entry is opened only after the read, so a file that fails to read
                        // adds no entry; the exception then ends the whole archive.
                        zipOutputStream.putNextEntry(ZipEntry(zipEntryName))
                        zipOutputStream.write(bytes)
                        } finally {
                        inputStream.close()
                        }
                    }
                }
                zipOutputStream.flush()
                } finally {
                zipOutputStream.close()
                }
                } finally {
                    // Resources close from the inside out: each input stream first, then the zip
                    // stream, then the descriptor.
                    fileDescriptor?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }
}
