/*
 * Calls ChatWindowOpener.onResult directly with a ready server-check result and reads back both
 * what it passes to its ResultCallback and which activity it starts from a plain Robolectric
 * activity. The helper open builds the opener's arguments (Ref holders for a waiting chat
 * "ack1"/"op1" and for the chat, plus a fresh Intent the test inspects afterward), then blocks on
 * a CompletableFuture that the callback completes. The tests cover a true check, a
 * CHAT_ALREADY_EXISTS error, and a false check.
 */
package com.zoho.livechat.android.modules.core

import android.app.Activity
import android.content.Intent
import callbacks.ResultCallback
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails
import com.zoho.livechat.android.modules.core.ui.helpers.ChatWindowOpener
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.salesiqembed.ZohoSalesIQ
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.ApiErrorEvent
import results.ResultWrapper
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/** Opening the chat window after the server's check, as ChatWindowOpener does it. */
@RunWith(RobolectricTestRunner::class)
class ChatWindowOpenerTest {
    /**
     * Launcher for the opener; its shadow records started activities, and nextStartedActivity
     * removes each one it returns.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns the callback's result and the Intent handed to the opener; get throws a
     * TimeoutException if the callback is not called within 60 seconds.
     */
    private fun open(check: ResultWrapper<Boolean?>, chatId: String, chat: SalesIQChat? = null): Pair<ResultWrapper<SalesIQChat?>, Intent> {
        val answer = CompletableFuture<ResultWrapper<SalesIQChat?>>()
        val intent = Intent()
        val waiting = ObjectRef<WaitingChatDetails>().apply { element = WaitingChatDetails("ack1", "op1") }
        val chatRef = ObjectRef<SalesIQChat>().apply { element = chat }
        // Only the check, chatId and chat differ between calls; the other arguments stay as shown.
        ChatWindowOpener(BooleanRef().apply { element = true }, intent, waiting, chatId, true, ZohoSalesIQ.Tab.Conversations,
            activity, chatRef, false, ResultCallback { answer.complete(it) }).onResult(check)
        return answer.get(60, TimeUnit.SECONDS) to intent
    }

    @Test
    fun anOpenableChatOpensTheChatScreenWithTheWaitingChat() {
        val chat = SalesIQChat("c1", SalesIQChat.Type.Chat, 1, "hi")
        // A true check is expected to return the same chat object, start ChatActivity with chid
        // "c1" and copy the waiting chat's attender id into the given intent.
        val (result, intent) = open(ResultWrapper(true), "c1", chat)
        assertEquals(chat, result.data)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        assertEquals("c1", started.getStringExtra("chid"))
        assertEquals("op1", intent.getStringExtra("attender_id"))
    }

    @Test
    fun anExistingChatRedirectsAndOtherRefusalsOpenNothing() {
        // The existing chat is found by its convID: the opener gets "ack9" as chatId, and the
        // started screen must carry chid "c9".
        val existing = SalesIQChat("c9", SalesIQChat.Type.Chat, 2, "hi").apply { convID = "ack9" }
        CursorUtility.syncConversation(existing)
        open(ResultWrapper(ApiErrorEvent.CHAT_ALREADY_EXISTS), "ack9")
        existing.status = 4 // closed again, for the screens that list open chats
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("c9", started.getStringExtra("chid"))
        assertEquals("ack9", started.getStringExtra("acknowledgement_key"))

        // A false check must fail the callback, leave the intent untouched and start nothing; the
        // earlier started activity was already taken off the queue above, so the null check sees
        // only this call.
        val (refused, intent) = open(ResultWrapper(false), "c1")
        assertTrue(refused.isFailure)
        assertNull(intent.getStringExtra("attender_id"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
