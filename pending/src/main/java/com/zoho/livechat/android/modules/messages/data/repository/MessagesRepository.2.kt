package com.zoho.livechat.android.modules.messages.data.repository

import results.ApiResult
import preferences.CommonPreferences
import android.app.Application
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.triggers.ui.WaitingChatUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlin.text.startsWith
import kotlin.text.equals
import kotlin.collections.joinToString
import repositories.MessageRepository
import mappers.MessageMapper
import mappers.MessageToEntityMapper
import utils.ChatTextUtils
import kotlin.lazy

internal class MessagesRepository(private val application: Application) : MessageRepository {

    companion object {
        internal var instance: MessagesRepository? = null
        internal val LOCK = Any()

        suspend fun refreshLoadMoreMessages(
            repo: MessagesRepository,
            chid: String?,
            syncedTimes: List<Long?>?,
        ) = repo.refreshLoadMoreMessagesInLocalDatabase(chid, syncedTimes, true)

        suspend fun addContextMessageAndLoadData(
            repo: MessagesRepository,
            contextMessage: Ref.ObjectRef<Message?>,
            chat: SalesIQChat,
        ) {
            // The context message is stored only when both a visitor id and a message exist.
            // Conversation data is loaded in every case.
            repo.getPreferences().getVisitorId()?.let {
                contextMessage.element?.let { it1 ->
                    repo.getMessagesLocalDataSource().insertMessage(
                        MessageToEntityMapper.toEntity(it1, ApiClientProvider.gson, it),
                        true,
                    )
                }
            }
            repo.conversationsRepository.value.loadConversationData(chat.chid)
        }

        /**
         * Only entries whose value is empty are listed. For ("a","x") and ("b","") the result is
         * "b: ." and an empty list gives ".".
         */
        fun describeNullOrEmptyEntries(entries: List<Pair<String, String>>): String {
            return buildString {
                append(
                    entries.filter { it.second.isNullOrEmpty() }
                        .joinToString(", ") { "${it.first}: ${it.second}" },
                )
                append('.')
            }
        }
    }

    private val mutableDataTransferProgressMap =
        lazy { mutableMapOf<String, Int>() }
    private val messagesLocalDataSource =
        lazy {
            MessagesLocalDataSource()
        }
    private val messagesRemoteDataSource =
        lazy {
            MessagesRemoteDataSource()
        }
    private val conversationsLocalDataSource =
        lazy {
            ConversationsLocalDataSource()
        }
    private val conversationsRepository = lazy { ConversationsRepository.getInstance(application) }
    private val commonRemoteDataSource =
        lazy {
            ApiClientProvider
        }
    private val commonPreferencesLocalDataSource =
        lazy {
            CommonPreferences.getInstance(application)
        }

    private val isFeedbackCardExpired: (String?, Long) -> Boolean = { chatId, messageTime ->
        getConversationsLocalDataSource().isFeedbackCardExpired(chatId, messageTime)
    }

    suspend fun refreshDateDifferenceContents(acknowledgementKey: String?, chatId: String?): ApiResult<Unit> {
        val chat = LiveChatUtil.getChat(chatId)
        // Only the first emission of the message flow is used.
        val messages = getMessagesLocalDataSource().getMessages(acknowledgementKey, chatId).data?.first()
        messages?.let { entities ->
            val updatedEntities = entities.mapIndexed { index, entity ->
                val message = MessageMapper.toMessage(entity, application, ApiClientProvider.gson, false, false, null)
                val time = entity.time.copy(formattedClientTime = ChatTextUtils.formatTime(entity.time.clientTime))
                // Questions always count as bot messages. Other types count only when the sender
                // starts with "$", no operation user is set in meta and the mode is not Trigger.
                val isBotMessage = if (message.messageType != Message.Type.Question) {
                    message.sender?.startsWith("$") == true &&
                        message.meta?.operationUser == null &&
                        (message.mode == null || message.mode != Message.Mode.Trigger)
                } else {
                    true
                }
                var updatedEntity = entity.copy(isBot = isBotMessage, time = time)
                val dateDifference = LiveChatUtil.getDateDifference(application, updatedEntity.time.clientTime)
                var formattedClientTime = updatedEntity.time.formattedClientTime
                // Older messages get the day label in front of the time, for example "Yesterday,
                // 10:30". Today's messages keep the bare time.
                if (dateDifference != application.getString(R.string.livechat_day_today)) {
                    formattedClientTime = "$dateDifference, $formattedClientTime"
                }
                // Date headers are recomputed only for an existing chat or a waiting chat that
                // already has an attender. Otherwise the entity's stored header is left as it was.
                if (chat != null || WaitingChatUtil.getWaitingChatDetails(acknowledgementKey)?.attenderId != null) {
                    // Today and yesterday use the plain day label as the header. Older days use
                    // the combined day-and-time string.
                    val dateHeader =
                        if (dateDifference != application.getString(R.string.livechat_day_today) &&
                            dateDifference != application.getString(R.string.livechat_day_yesterday)
                        ) {
                            formattedClientTime
                        } else {
                            dateDifference
                        }
                    // A previous message time of -1 drops the date header except on the last message;
                    // -2 always keeps it.
                    updatedEntity =
                        if (updatedEntity.time.previousMessageTime == -1L &&
                            index != (entities.size - 1).coerceAtLeast(0)
                        ) {
                            updatedEntity.copy(dateHeader = null)
                        } else if (LiveChatUtil.getDateDifference(application, updatedEntity.time.previousMessageTime)
                                .equals(dateDifference, true) &&
                            updatedEntity.time.previousMessageTime != -2L
                        ) {
                            updatedEntity.copy(dateHeader = null)
                        } else {
                            updatedEntity.copy(dateHeader = dateHeader)
                        }
                }
                updatedEntity
            }
            getMessagesLocalDataSource().updateMessages(updatedEntities)
        }
        // This always reports success, even when no messages were found.
        return ApiResult(Unit)
    }

    suspend fun refreshLoadMoreMessagesInLocalDatabase(
        chid: String?,
        syncedTimes: List<Long?>?,
        updateToLocalDataSource: Boolean,
    ) {
        // Synced times are recorded only when given. The unsynced list is applied to messages only
        // when updateToLocalDataSource is true.
        syncedTimes?.let { getConversationsLocalDataSource().syncTimeList(chid, syncedTimes) }
        if (updateToLocalDataSource) {
            getMessagesLocalDataSource().applyUnSyncedTimeList(
                chid,
                getConversationsLocalDataSource().getUnSyncedTimeList(chid).data,
            )
        }
    }

    suspend fun removeInlineFormButton(chid: String?): ApiResult<*> {
        var inlineFormMessage: Message? = null
        val result = getMessagesLocalDataSource().getMessagesOfType(null, chid, Message.Type.InlineForm)
        if (result.isSuccess) {
            val messages = result.data.first()
            val meta =
                messages?.let {
                    val inlineFormMeta = if (it.isNotEmpty()) {
                        // Only the first inline form message is converted.
                        val inlineForm = it.first()
                        val gson = ApiClientProvider.gson
                        val message = inlineForm?.let { it1 ->
                            MessageMapper.toMessage(it1, application, gson, false, false, isFeedbackCardExpired)
                        }
                        inlineFormMessage = message
                        // The JSON round trip through Gson makes a separate Meta copy, so
                        // resetting feedbackSent does not reach the mapped message's own meta.
                        gson.fromJson(
                            gson.toJson(message?.meta),
                            Message.Meta::class.java,
                        )
                    } else {
                        null
                    }
                    inlineFormMeta?.copy(feedbackSent = false)
                }
            inlineFormMessage?.let {
                // Saving the message as plain Text with the reset meta replaces the inline form
                // and its button.
                it.copy(messageType = Message.Type.Text, meta = meta)
                    .let { it1 ->
                        getMessagesLocalDataSource().insertMessage(
                            MessageToEntityMapper.toEntity(
                                it1,
                                ApiClientProvider.gson,
                                getPreferences().getVisitorId().orEmpty(),
                            ),
                            false,
                        )
                    }
            }
        }
        // A failed lookup is returned unchanged. Success is reported as Unit whether or not an
        // inline form was found.
        return if (result.isSuccess) result.withData(Unit) else result
    }
}
