package com.zoho.livechat.android.modules.conversations.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.provider.CursorUtility

/**
 * The conversations list's data: the module's stored conversations (kept current by the socket's event
 * handler), newest first, narrowed by a search query on the question, operator and department.
 */
class ConversationsViewModel : ViewModel() {
    private val conversations = MutableLiveData<List<SalesIQChat>>()
    private var query = ""

    /** True while the list is being read. */
    @JvmField
    val loadingState = MutableLiveData(false)

    fun getConversations(query: String): List<SalesIQChat> = CursorUtility.getChats()
        .filter { chat ->
            query.isEmpty() || listOf(chat.question, chat.attenderName, chat.departmentName)
                .any { it?.contains(query, ignoreCase = true) == true }
        }
        .sortedByDescending { maxOf(it.lastmsgtime, it.chatLastInitiatedTime ?: 0L) }

    fun loadConversations(query: String) {
        loadingState.value = true
        refreshConversations(query)
        loadingState.value = false
    }

    fun refreshConversations(query: String) {
        this.query = query
        conversations.value = getConversations(query)
    }

    /** Reads the store again for the last query (the socket keeps it in step with the server). */
    fun syncConversations() = refreshConversations(query)

    fun observeConversations(owner: LifecycleOwner, observer: Observer<in List<SalesIQChat>>) =
        conversations.observe(owner, observer)
}
