/*
 * Exercises the calls module against a local test server: loading the optional calls contract when
 * the add-on is absent, starting a call, and reading back the call's state after the server's
 * record changes. setUp saves the server's base URL under server_url in the settings preferences,
 * and tearDown closes the server after each test. The main test starts a visitor session with
 * LiveChatStartTest.startWithVisitor, starts the call, changes the server's call record with a raw
 * HTTP PUT, and then fetches it through UpdateCallActionUseCase. The flags in AppFlags.callFlags
 * are shared static state, so each test sets both of them before it acts.
 */
package com.zoho.livechat.android.modules.calls

import android.content.Context
import androidx.recyclerview.widget.j_2
import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.calls.domain.CallStateManager
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.calls.domain.initializers.MobilistenCallsAPIsInitializer
import com.zoho.livechat.android.modules.calls.domain.usecases.InitiateCallUseCase
import com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallActionUseCase
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.AppFlags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.zoho.livechat.android.LiveChatStartTest
import stubs.LiveChatStub
import com.zoho.zsiqcore.av.model.enumTypes.CallState

/** Calls: the optional add-on, starting a call and reading it back, against the live-chat stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
    private val server = LiveChatStub()

    @After
    fun tearDown() = server.close()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MobilistenInitProvider.application = app
        // apply writes to disk later but updates the in-memory preferences at once, so the URL is
        // already readable when the first request is built.
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString("server_url", server.baseUrl()).apply()
    }

    @Test
    fun anAbsentAddOnIsLoggedAndNothingIsRegistered() {
        // The add-on is absent here, so loading must leave j_2.callsContract null instead of
        // throwing.
        MobilistenCallsAPIsInitializer.loadCallsContract(RuntimeEnvironment.getApplication())
        assertNull(j_2.callsContract)
    }

    @Test
    fun startingACallShowsTheOutgoingUiOnceAndTheMediaResponseIsFetched() = runBlocking {
        val screenName = LiveChatStartTest.startWithVisitor(server, mapOf())
        // Both flags start as true so the test can see which one a successful start clears: the
        // outgoing-UI flag is reset and the pending-state flag is kept.
        AppFlags.callFlags.audioOutgoingUiShown = true
        AppFlags.callFlags.pendingCallState = true
        val repository = CallsRepository()
        val started = InitiateCallUseCase(repository)("chat1", "cfg1")
        // The error is passed as the assertion message, so a failure shows why the start failed.
        assertTrue(started.error.toString(), started.isSuccess)
        assertEquals(MediaAction.AudioOutgoingUIShown, CallStateManager.lastMediaAction)
        assertFalse(AppFlags.callFlags.audioOutgoingUiShown)
        assertTrue(AppFlags.callFlags.pendingCallState)
        // The start must have posted to this visitor's calls path, which is keyed by the screen
        // name that the session start returned.
        assertTrue(server.requests.any { it.method == "POST" && it.path.endsWith("/visitors/$screenName/calls") })

        // The operator invites the visitor: the server's record of the call says so, and the visitor's call rings.
        (java.net.URL(server.baseUrl() + "/api/v1/visitors/$screenName/calls").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write("{\"chat_id\":\"chat1\",\"call_config_id\":\"cfg1\",\"action\":\"INVITE\"}".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // The fetch reuses the repository that started the call and takes no ids; the chat and
        // config ids asserted below come from the server's answer.
        val media = UpdateCallActionUseCase(repository)()
        assertEquals("cfg1", media.data!!.callConfigId)
        assertEquals("chat1", media.data!!.chatId)
        assertEquals(CallState.RINGING, CallStateManager.callState)
    }

    @Test
    fun aFailedStartClearsBothCallFlags() = runBlocking {
        // The module never started: the visitor has no screen name.
        AppFlags.callFlags.audioOutgoingUiShown = true
        AppFlags.callFlags.pendingCallState = true
        // With no session the start fails and both flags end false, while the successful start
        // above kept pendingCallState true.
        assertFalse(InitiateCallUseCase(CallsRepository())("chat1", "cfg1").isSuccess)
        assertFalse(AppFlags.callFlags.audioOutgoingUiShown)
        assertFalse(AppFlags.callFlags.pendingCallState)
        // With no session, fetching the call also fails.
        assertFalse(UpdateCallActionUseCase(CallsRepository())().isSuccess)
    }
}
