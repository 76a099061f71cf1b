package com.zoho.livechat.android.modules.messages.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.ChatNotifier
import com.zoho.livechat.android.R
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.InfoMessageFormatter
import com.zoho.livechat.android.modules.messages.ui.MessagesUtil
import com.zoho.livechat.android.modules.messages.ui.sendMessageJob
import com.zoho.livechat.android.modules.notifications.ui.helpers.BadgeCounter
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesBaseViewHolder
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.DrawableTintUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.launch
import preferences.AppPreferences
import time.TimeUtils
import java.io.File

/**
 * One conversation's messages, shown by ChatActivity for its extra "chid": the chat's stored messages as they
 * change (the sync started on opening, the socket and the visitor's own sends add to them), and the visitor's
 * text input with its send button.
 */
class ChatFragment : Fragment() {
    /** The chat shown, from the screen's extras; null when none was given. */
    val chatId: String?
        get() = arguments?.getString("chid")
    private val adapter = MessagesAdapter()
    private var messageInput: EditText? = null

    /** The stored chat, read at each use so a send sees its current ids; null for an unknown chat id. */
    private val chat: SalesIQChat?
        get() = chatId?.let { LiveChatUtil.getChat(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.siq_fragment_chat, container, false)
        view.findViewById<RecyclerView>(R.id.siq_chat_messages).apply {
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            adapter = this@ChatFragment.adapter
        }
        messageInput = view.findViewById(R.id.siq_chat_input)
        view.findViewById<View>(R.id.siq_chat_send).setOnClickListener { sendTextMessage() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chat = chat ?: return
        val messages = MessagesUtil.getMessagesUseCaseLazy.value.invoke(chat.convID, chat.chid).data
        viewLifecycleOwner.lifecycleScope.launch {
            messages?.collect { list ->
                adapter.submit(list)
                view.findViewById<RecyclerView>(R.id.siq_chat_messages).scrollToPosition(list.size - 1)
            }
        }
        // The chat's newest page from the server (a Bottom page by its conversation; false: not the
        // visitor-wide first sync by zldt).
        MessagesUtil.syncMessageTranscript(chat.convID, chat.visitorid, chat.chid, chat.rchatid, false)
    }

    /**
     * While shown, this chat is the one the chat screen shows (read receipts and notifications go by it), and its
     * messages are read: no unread count, no notification.
     */
    override fun onResume() {
        super.onResume()
        chat?.let {
            AppPreferences.getPreferences().edit().putString("active_chat_pkid", it.chid).apply()
            it.unreadCount = 0
            CursorUtility.syncConversation(it)
            LiveChatUtil.updateBadgeListener(BadgeCounter.getCount(), false)
            ChatNotifier.cancelNotification(requireActivity().application, it.chid)
        }
    }

    override fun onPause() {
        super.onPause()
        LiveChatUtil.removeActiveChatPKID()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        messageInput = null
    }

    /** Sends what the visitor typed as a text message of this chat and clears the input; empty text sends nothing. */
    fun sendTextMessage() {
        val text = messageInput?.text?.toString()?.trim().orEmpty()
        val chat = chat ?: return
        if (text.isEmpty()) return
        messageInput?.setText("")
        sendMessage(chat, TimeUtils.now(), text, Message.Type.Text, null, null, null)
    }

    /** Sends a file of the visitor (e.g. a screenshot) as an image or file message of this chat, at [messageTime] or now. */
    fun sendFileMessage(file: File, mimeType: String, fileSize: Long, fileName: String, messageTime: Long?) {
        val chat = chat ?: return
        val attachment = Message.Attachment(fileName = fileName, type = mimeType, size = fileSize, url = file.absolutePath)
        val type = if (mimeType.startsWith("image")) Message.Type.Image else Message.Type.File
        sendMessage(chat, messageTime ?: TimeUtils.now(), null, type, attachment, MessagesUtil.buildFileExtras(file.name), file)
    }

    /** As the module's screenshot path: the send runs as a job kept by "chatId_time", the time being the message id. */
    private fun sendMessage(
        chat: SalesIQChat, time: Long, text: String?, type: Message.Type, attachment: Message.Attachment?,
        extras: Message.Extras?, file: File?,
    ) {
        val chatId = chat.chid ?: return
        val conversationId = chat.visitorid ?: return
        // Stored at once (shown as Sending); its send to the server waits for the chat's earlier ones.
        val job = AppDispatchers.Immediate.launch {
            sendMessageJob(chat.convID, chatId, conversationId, time.toString(), text, type, attachment, extras, file)
        }
        AppFlags.messageJobs[chatId + "_" + time] = job
    }

    /** The chat's rows: the text (or file name), the visitor's own on the right with their status. */
    internal class MessagesAdapter : RecyclerView.Adapter<MessageRowHolder>() {
        private var messages: List<Message> = emptyList()

        fun submit(list: List<Message>) {
            messages = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MessageRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.siq_item_chat_message, parent, false))

        override fun onBindViewHolder(holder: MessageRowHolder, position: Int) = holder.bind(messages[position])
    }

    internal class MessageRowHolder(itemView: View) : MessagesBaseViewHolder(itemView) {
        private val textColors = textMessageView?.textColors

        fun bind(message: Message) {
            // A deleted message shows the module's deleted text, in the deleted colour of its sender's side.
            textMessageView?.text = if (message.isDeleted == true) context.getString(R.string.mobilisten_this_message_has_been_deleted)
                else if (message.messageType == Message.Type.InfoMessage) InfoMessageFormatter.buildInfoMessageText(context, null, message, false, true)
                else message.content ?: message.attachment?.fileName
            if (message.isDeleted == true) textMessageView?.setTextColor(DrawableTintUtil.getAttributeColor(context,
                if (message.isRightAligned) R.attr.siq_deleted_message_text_color_visitor else R.attr.siq_deleted_message_text_color_operator, -1f))
            else textColors?.let { textMessageView?.setTextColor(it) }
            (itemView as LinearLayout).gravity = if (message.isRightAligned) Gravity.END else Gravity.START
            messageStatusIcon.visibility = if (message.isRightAligned) View.VISIBLE else View.GONE
            // Sent once the server has it (the socket's copy may still be on its way); failed ones show no tick.
            val (icon, label) = when {
                message.isRead == true -> R.drawable.ic_salesiq_mobilisten_double_tick to R.string.siq_chat_message_read
                message.status == Message.Status.Sent || message.status == Message.Status.WaitingForWms ->
                    R.drawable.ic_salesiq_mobilisten_tick to R.string.siq_chat_message_sent
                Message.Status.isFailed(message.status) -> 0 to R.string.siq_chat_message_failed
                else -> R.drawable.ic_salesiq_mobilisten_timer to R.string.siq_chat_message_sending
            }
            messageStatusIcon.setImageResource(icon)
            messageStatusIcon.contentDescription = context.getString(label)
        }
    }
}
