/*
 * Runs the attachment download queue against a local HTTP stub. Before each test, preferences are
 * cleared, the server URL is pointed at the stub, the repository singleton is reset, and one file
 * message m1 in chat c1 is stored locally. download() queues m1 and waits for its id to leave the
 * active set. One test compares the saved bytes and the extras size; the other uses a path the
 * stub has no file for.
 */
package com.zoho.livechat.android.utils

import android.content.Context
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.MessagesUtil
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.CommonPreferences
import stubs.LiveChatStub

/** Attachment downloads: DownloadQueue runs one FileDownloadThread per id into the module's files and reports to the message. */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {
    private val server = LiveChatStub()
    /**
     * A getter, so each use reads the repository as it is after setUp has reset the singleton.
     */
    private val local get() = MessagesUtil.getMessagesRepository().getLocalDataSource()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MobilistenInitProvider.application = app
        app.getSharedPreferences(CommonPreferences.FILE, Context.MODE_PRIVATE).edit().clear().apply()
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit().putString("server_url", server.baseUrl()).apply()
        // Clearing the singleton keeps one test's repository from carrying into the next.
        MessagesRepository.instance = null
        // Chat id c1 and message id m1 match the ids passed to startDownload, so the queue has a
        // stored message to report to.
        insert(MessageEntity(
            "ack1", "conv1", "c1", null, null, Message.Type.File.stringValue, Message.Status.Sent.ordinal, "m1", "m1", "report", null, null, "op1",
            null, null, null, null, false, null, null, null, null, null, null, false, null, MessageEntity.Time(100, 100, 0, 0, 0, null),
        ))
    }

    private fun insert(entity: MessageEntity) = runBlocking { local.insertMessages(listOf(entity)) }

    @After
    fun tearDown() = server.close()

    private fun download(path: String, key: String, size: Long) {
        // A URL builder is passed rather than a built URL. The same key later finds the file
        // through ImageUtils.
        DownloadQueue.getInstance().startDownload("c1", "m1", (server.baseUrl() + path).toHttpUrl().newBuilder(), key, size)
        // Polls every 20 ms for up to 60 s. Returning here means only that the id was removed,
        // whether the download worked or failed.
        repeat(3000) { if (!DownloadQueue.getInstance().activeDownloads.contains("m1")) return; Thread.sleep(20) }
        throw AssertionError("download did not finish")
    }

    @Test
    fun fileIsSavedWhole() {
        // 20000 bytes that cycle through 0 to 250, so a dropped or reordered chunk changes the
        // content.
        val bytes = ByteArray(20000) { (it % 251).toByte() }
        server.putFile("/files/report.bin", bytes)
        download("/files/report.bin", "report.bin", bytes.size.toLong())
        val file = ImageUtils.getFileFromDisk("report.bin")!!
        assertArrayEquals(bytes, file.readBytes())
        // The facade builds the message's extras from the saved copy.
        assertEquals(20000L, MessagesUtil.buildFileExtras("report.bin")!!.localFileSize)
    }

    @Test
    fun missingFileLeavesNoCopyAndFreesTheId() {
        download("/files/none.bin", "none.bin", 10)
        // getFileFromDisk still returns a File for the key; the check is that nothing exists at
        // that path.
        assertFalse(ImageUtils.getFileFromDisk("none.bin")!!.exists())
        // The id is free again: the same download can be queued once more.
        assertFalse(DownloadQueue.getInstance().activeDownloads.contains("m1"))
    }
}
