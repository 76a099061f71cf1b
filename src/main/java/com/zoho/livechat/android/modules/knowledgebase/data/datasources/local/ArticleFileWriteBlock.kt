package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.utils.LiveChatUtil

import java.io.File

/**
 * Creates the directory if needed and writes the article content to [file].
 * Failures are logged.
 */
internal class ArticleFileWriteBlock(
    private val fileDirectory: File,
    private val file: File,
    private val entity: ArticleEntity,
) {

    /**
     * Creates the directory structure and writes the content file to disk.
     *
     * @return [Result] wrapping [Unit]; failure means the file was not written.
     */
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // The mkdirs result is ignored; a failed create surfaces as a write failure.
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs()
        }
        // Null content throws here and becomes a logged failure; no file is written.
        val content: String = entity.content!!
        file.writeText(content, Charsets.UTF_8)
    }.onFailure { LiveChatUtil.log(it) }
}
