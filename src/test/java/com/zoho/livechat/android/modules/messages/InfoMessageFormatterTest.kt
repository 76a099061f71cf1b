/*
 * Checks the text and spans that InfoMessageFormatter.buildInfoMessageText builds for info
 * messages. info wraps an info_message JSON fragment in a minimal info message with server_time 0,
 * parses it with the module's Gson, and passes the context, request mode and showLink flag. bold
 * collects the substrings covered by bold StyleSpans. Expected strings embed
 * ChatTextUtils.formatServerTime(0), so they follow whatever format that helper produces.
 */
package com.zoho.livechat.android.modules.messages

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.InfoMessageFormatter
import com.zoho.livechat.android.modules.messages.ui.RemoteAssistanceSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import textutils.ChatTextUtils

/** Info-message text of chat events, from the message JSON as the module stores it. */
@RunWith(RobolectricTestRunner::class)
class InfoMessageFormatterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * server_time is fixed at 0, which is why every expected time comes from formatServerTime(0);
     * the last argument is always true here.
     */
    private fun info(infoJson: String, requestMode: Int? = null, showLink: Boolean = false) =
        InfoMessageFormatter.buildInfoMessageText(
            context, requestMode,
            ApiClientProvider.gson.fromJson(
                """{"chat_id":"c1","message_type":"info","status":"sent","message_id":"m1","server_time":0,"info_message":$infoJson}""",
                Message::class.java,
            ),
            showLink, true,
        )

    /**
     * Gives one entry per bold span: the text between that span's start and end.
     */
    private fun bold(text: Spanned) = text.getSpans(0, text.length, StyleSpan::class.java)
        .filter { it.style == Typeface.BOLD }.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }

    @Test
    fun chatEventsReadWithTheirNamesInBold() {
        val time = ChatTextUtils.formatServerTime(0)
        // The name is sent as " Ann " with spaces, and the expected text and bold span show it
        // trimmed.
        val joined = info("""{"mode":"join_support","operation_user":{"name":" Ann "}}""")!!
        assertEquals("Ann joined the chat at $time", joined.toString())
        assertEquals(listOf("Ann"), bold(joined))

        val transferred = info("""{"mode":"TRANSFER","opruser":{"name":"Ann"},"transfer_to":{"name":"Bob"}}""")!!
        assertEquals("Ann transferred the chat to Bob", transferred.toString())
        assertTrue(bold(transferred).containsAll(listOf("Ann", "Bob")))
        // A transfer without transfer_to yields null, as does an unknown mode.
        assertNull(info("""{"mode":"TRANSFER","opruser":{"name":"Ann"}}"""))
        assertNull(info("""{"mode":"no_such_mode"}"""))
        assertEquals("The chat was reopened", info("""{"mode":"REOPEN"}""").toString())
    }

    @Test
    fun mediaEventsNameTheVisitorOrThePeer() {
        val time = ChatTextUtils.formatServerTime(0)
        assertEquals("You missed a call at $time",
            info("""{"mode":"media","opr":"call_miss","media":{"type":"audio","visitoraccess":false,"operation_user":{"id":"7"}}}""").toString())
        assertEquals("User missed a call at $time",
            info("""{"mode":"media","opr":"call_miss","media":{"type":"audio","visitoraccess":false,"operation_user":{"id":"${'$'}bot"}}}""").toString())
        assertEquals("Ann declined the screen share request",
            info("""{"mode":"media","opr":"call_reject","media":{"type":"screen_share","oprusr":{"name":"Ann"}}}""").toString())
        assertEquals("You ended the screen view (2m)",
            info("""{"mode":"media","opr":"call_end","media":{"type":"screen_view","duration":"2m"}}""").toString())
        // monitor_end yields no text at all.
        assertNull(info("""{"mode":"media","opr":"monitor_end","media":{"type":"audio"}}"""))
    }

    @Test
    fun remoteAssistanceInviteLinksOnlyInRequestMode2() {
        val invite = """{"mode":"invite","opr":"share","operation_user":{"name":"Ann"},"join_url":"https://example.invalid/j"}"""
        // Request mode 2 with showLink adds exactly one RemoteAssistanceSpan; mode 1 with the same
        // JSON adds none.
        val linked = info(invite, requestMode = 2, showLink = true)!!
        assertTrue(linked.toString().startsWith("Ann invited you"))
        assertEquals(1, linked.getSpans(0, linked.length, RemoteAssistanceSpan::class.java).size)
        val plain = info(invite, requestMode = 1, showLink = true)!!
        assertEquals(0, plain.getSpans(0, plain.length, RemoteAssistanceSpan::class.java).size)
    }
}
