/*
 * Checks the common repository against a local server that records every request. setUp stores
 * that server's address as server_url, which is how the repository's downloads and debug posts
 * reach it. The download test saves a stored file and then asks for a path that has no file. The
 * debug test shows that events are posted, in call order, under the visitor's screen name once a
 * visitor chat has begun.
 */
package com.zoho.livechat.android

import android.content.Context
import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.modules.common.ui.logDebugInfo
import com.zoho.livechat.android.provider.MobilistenInitProvider
import debugevents.CountEvent
import debugevents.ResetEvent
import debugevents.ScreenEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.LiveChatStub
import java.io.File

/** The module's common repository: file downloads and debug events, against the live-chat stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveChatCommonRepositoryTest {
    private lateinit var server: LiveChatStub

    @Before
    fun setUp() {
        server = LiveChatStub()
        // The application is set before the preferences are written, so the module reads this
        // test's settings; server_url is rewritten in every setUp because a new server is started
        // for each test.
        val app = RuntimeEnvironment.getApplication()
        MobilistenInitProvider.application = app
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString("server_url", server.baseUrl()).apply()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun downloadsAFileIntoTheCacheAndReportsFailures() = runBlocking {
        server.putFile("/files/logo.png", byteArrayOf(1, 2, 3))
        val repository = CommonRepository.getInstance(RuntimeEnvironment.getApplication())
        // getFile returns a Result holding the path of the saved copy; getOrThrow makes a failed
        // download fail right here rather than at the asserts below.
        val path = repository.getFile(server.baseUrl() + "/files/logo.png", "logo.png").getOrThrow()
        assertTrue(path.contains("Mobilisten"))
        assertEquals(listOf<Byte>(1, 2, 3), File(path).readBytes().toList())
        // A path with nothing stored on the server gives a failed Result rather than a thrown
        // exception.
        assertTrue(repository.getFile(server.baseUrl() + "/files/none.png", "none.png").isFailure)
    }

    @Test
    fun debugEventsGoUnderTheScreenName() = runBlocking {
        logDebugInfo(ScreenEvent("Home"))
        assertTrue(server.requests.isEmpty()) // no screen name yet: nothing is sent

        val screenName = LiveChatStartTest.startWithVisitor(server, mapOf())
        // Requests sent while starting the visitor are counted first, so only the three events
        // below are checked.
        val before = server.requests.size
        logDebugInfo(ScreenEvent("Home"))
        logDebugInfo(CountEvent(4))
        logDebugInfo(ResetEvent)
        val sent = server.requests.drop(before)
        assertEquals("/api/v1/visitors/$screenName/debug", sent[0].path)
        // Each event is sent as one JSON body with a numeric type: the screen event is 3 with its
        // name as the value, the count is 1 with its number as a string, and the reset is 0 with
        // no value.
        assertEquals("{\"type\":3,\"value\":\"Home\"}", sent[0].body)
        assertEquals("{\"type\":1,\"value\":\"4\"}", sent[1].body)
        assertEquals("{\"type\":0}", sent[2].body)
    }
}
