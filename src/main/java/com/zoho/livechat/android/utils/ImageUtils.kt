package com.zoho.livechat.android.utils

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider
import java.io.File

/** The module's stored images and files (in its cache directory). */
object ImageUtils {
    private val directory: File?
        get() = MobilistenInitProvider.getApplication()?.let { CacheDirectory(it).ensureDirectory() }

    /** Copies the image into the module's directory under [fileName]; null when there is none to copy. */
    @JvmStatic
    fun putImageInSdcard(image: File?, fileName: String): File? {
        val target = directory?.let { File(it, fileName) } ?: return null
        if (image == null || !image.exists()) return null
        if (image.absolutePath != target.absolutePath) image.copyTo(target, overwrite = true)
        return target
    }

    /** Where the file of that name is stored (it may not be there yet); null without the module's application. */
    @JvmStatic
    fun getFileFromDisk(fileName: String): File? = directory?.let { File(it, fileName) }

    @JvmStatic
    fun getDimensions(width: Int, height: Int): Message.Attachment.Dimension =
        Message.Attachment.Dimension(height.toDouble(), width.toDouble())
}
