/*
 * Drives ConversationsLocalDataSource through the life of one chat: lookup by acknowledgement key,
 * separate top and bottom sync times, the list of unsynced times, and deletion. The chat is first
 * stored through CursorUtility.syncConversation, and the source must then find that same object by
 * its convID. The local SyncType enum is what the test passes wherever the source takes a sync
 * type.
 */
package com.zoho.livechat.android.modules.conversations

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A conversation's sync bookkeeping as the messages repository keeps it: sync times, unsynced times, removal. */
@RunWith(RobolectricTestRunner::class)
class ConversationsLocalDataSourceTest {
    private enum class SyncType { Top, Bottom }

    @Test
    fun syncBookkeeping() = runBlocking {
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication()
        val chat = SalesIQChat("c1", SalesIQChat.Type.Chat, 0, "q").apply { convID = "ack1" }
        CursorUtility.syncConversation(chat)
        val source = ConversationsLocalDataSource()
        // assertSame shows that the lookup returns the very object that was synced.
        assertSame(chat, source.getChatFromAcknowledgementKey("ack1"))
        assertNull(source.getChatId("unknown"))

        source.updateSyncTime("c1", SyncType.Top, 50L)
        // A later time overwrites even when it is smaller or negative: writing 50 and then -2
        // reads back as -2.
        source.updateSyncTime("c1", SyncType.Top, -2L)
        assertEquals(-2L, source.getSyncTime("c1", SyncType.Top).data)
        // Each sync type is kept separately; Bottom was never written, so it reads null.
        assertNull(source.getSyncTime("c1", SyncType.Bottom).data)

        source.updateSyncTimeList("c1", 30L)
        source.updateSyncTimeList("c1", 10L)
        source.updateSyncTimeList("c1", 20L)
        // Marking 20 as synced removes it and the null entry is ignored, leaving 10 and 30, which
        // come back in ascending order here although 30 was added first.
        source.syncTimeList("c1", listOf(20L, null))
        assertEquals(listOf(10L, 30L), source.getUnSyncedTimeList("c1").data)
        source.removeUnSyncTimeList("c1", 10L)
        source.removeUnSyncTimeList("c1", 30L)
        // After the last time is removed, the list reads as null rather than as an empty list.
        assertNull(source.getUnSyncedTimeList("c1").data)

        source.updateMessageLastModifiedTime("c1", 99L)
        // delete drops the chat together with its bookkeeping: the id lookup, the last-modified
        // time and the sync time all read null afterwards.
        source.delete("c1")
        assertNull(source.getChatId("c1"))
        assertNull(source.getMessageLastModifiedTime("c1").data)
        assertNull(source.getSyncTime("c1", SyncType.Top).data)
    }
}
