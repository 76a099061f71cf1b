package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import debug.DebugError
import debug.DebugMessage
import extensions.isNotNull
import extensions.toSafeInt
import mappers.toMessageEntities
import repositories.MessageRepository
import result.SalesIQResult

internal class MessagesRepository(
    private val application: Application
) : MessageRepository {
    companion object {
        private var instance: MessagesRepository? = null
    }

    override suspend fun syncMessages(
        offset: String?,
        token: String?,
        convid: String?,
        lastAckCount: String?,
        lastReadTime: String?,
        fromTime: Long?,
        toTime: Long?,
        isFirstSync: Boolean,
        syncType: SyncMessagesTranscriptUseCase.MessageSyncType,
        isTopSyncFailed: Boolean,
        isBottomSyncFailed: Boolean,
    ): SalesIQResult<MessageSyncData> {
        // Reconnection is handled as Bottom everywhere below, including the stored sync time and
        // the reported moreDataAvailable.
        val localSyncType =
            if (syncType == SyncMessagesTranscriptUseCase.MessageSyncType.Reconnection) {
                SyncMessagesTranscriptUseCase.MessageSyncType.Bottom
            } else {
                syncType
            }
        // Clamped to 20..99 with a default of "50": a property of 10 becomes 20, and 500 becomes
        // 99.
        val transcriptLimit =
            System.getProperty("transcript_limit", "50").toSafeInt().coerceAtLeast(20).coerceAtMost(99)

        val screenName = getPreferences().getScreenName()
        var syncTime: Long? = null
        // syncTime stays null unless an earlier top sync failed on a later sync. A null syncTime
        // keeps direction "bottom" and sends no stored from-time.
        if (!isFirstSync && isTopSyncFailed) {
            syncTime = getConversationsLocalDataSource().getSyncTime(convid, localSyncType).data
        }

        // -2 marks that the top of the transcript was already reached
        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Top && syncTime == -2L) {
            // Answers from stored data without a network request.
            return SalesIQResult.success(getMessageSyncData(convid).data!!)
        }

        val response: SalesIQResponse<List<MessageResponse>>
        // Without a screen name no request is made, and the failure lists the missing values.
        if (!screenName.isNullOrEmpty()) {
            // The first sync asks only by zldt. The token, times and lastReadTime are not used.
            if (isFirstSync) {
                val zldt = getPreferences().getZldt()
                val zldtResponse =
                    if (zldt != null) getMessagesRemoteDataSource().getMessagesWithZldt(screenName, zldt) else null
                if (zldtResponse != null) {
                    response = zldtResponse
                } else {
                    val nullVariables = ArrayList<Pair<String?, String>>()
                    nullVariables.add(Pair(null, "zldt"))
                    val message = "The following variable(s) must not be null for /messages (GET): " +
                        getNullVariableNames(nullVariables)
                    logDebugInfo(DebugMessage(message, 6))
                    response = SalesIQResponse.failure(Throwable(message))
                }
            } else {
                val messagesResponse =
                    if (token != null) {
                        // && binds tighter than ||, so a from-time is sent only for Bottom or
                        // LoadMore without lastReadTime. LoadMore uses the caller's fromTime,
                        // Bottom the stored syncTime.
                        val fromTimeParam =
                            if (localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                                localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore ||
                                lastReadTime != null
                            ) {
                                null
                            } else if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore) {
                                fromTime
                            } else {
                                syncTime
                            }
                        val toTimeParam =
                            if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Top && lastReadTime == null) {
                                toTime
                            } else {
                                null
                            }
                        // Same precedence: direction is "bottom" unless the sync is Top, or a
                        // stored syncTime exists and the type is not Bottom.
                        val direction =
                            if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Top ||
                                syncTime != null && localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Bottom
                            ) {
                                null
                            } else {
                                "bottom"
                            }
                        getMessagesRemoteDataSource().getMessages(
                            screenName,
                            token,
                            transcriptLimit,
                            fromTimeParam,
                            toTimeParam,
                            direction,
                            lastReadTime,
                        )
                    } else {
                        null
                    }
                if (messagesResponse != null) {
                    response = messagesResponse
                } else {
                    val nullVariables = ArrayList<Pair<String?, String>>()
                    nullVariables.add(Pair(null, "conversationId"))
                    val message = "The following variable(s) must not be null for /messages (GET): " +
                        getNullVariableNames(nullVariables)
                    logDebugInfo(DebugMessage(message, 7))
                    response = SalesIQResponse.failure(Throwable(message))
                }
            }
        } else {
            val builder = StringBuilder("The following variable(s) must not be null for /messages (GET): ")
            val nullVariables = ArrayList<Pair<String?, String>>()
            if (isFirstSync) {
                if (getPreferences().getZldt() == null) {
                    nullVariables.add(Pair(null, "zldt"))
                }
            }
            nullVariables.add(Pair(screenName, "screenName"))
            val message = builder.append(getNullVariableNames(nullVariables)).toString()
            logDebugInfo(DebugMessage(message, 7))
            response = SalesIQResponse.failure(Throwable(message))
        }

        // Only a successful response with data is stored; failures go straight to the result
        // below.
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                // Falls back to the acknowledgement key when no chat matches convid.
                val chat = getConversationsLocalDataSource().getChat(convid)
                    ?: getConversationsLocalDataSource().getChatFromAcknowledgementKey(offset)
                val entities = toMessageEntities(
                    data,
                    application,
                    chat,
                    offset,
                    token,
                    convid,
                    lastAckCount,
                    getPreferences().getUniqueId(),
                    DataModule.gson,
                )

                // These types are not inserted here. The first message is skipped when its
                // sequenceId is 1 or it is the only one; the last is always checked.
                if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.ScrollToMessage ||
                    localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore
                ) {
                    val firstMessage = data.firstOrNull()
                    if (firstMessage != null) {
                        val olderMessage =
                            if (firstMessage.sequenceId == 1L || data.size <= 1) null else firstMessage
                        if (olderMessage != null) {
                            isMessageAvailable(olderMessage, convid)
                        }
                    }
                    val lastMessage = data.lastOrNull()
                    if (lastMessage != null) {
                        isMessageAvailable(lastMessage, convid)
                    }
                } else {
                    // A Bottom sync with a positive syncTime is stored later, together with the
                    // unsynced times. Here a single returned message that is not available locally
                    // only has its server time dropped from the unsynced list.
                    if (localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Bottom ||
                        !syncTime.isNotNull() ||
                        syncTime <= 0L
                    ) {
                        getMessagesLocalDataSource().insertMessages(entities)
                    } else {
                        val lastMessage = data.lastOrNull()
                        if (lastMessage != null && entities.size == 1) {
                            if (isMessageAvailable(lastMessage, convid) == false) {
                                getConversationsLocalDataSource().removeUnSyncTimeList(convid, lastMessage.serverTime)
                            }
                        }
                    }

                    // The nested call passes isBottomSyncFailed = true and null times, so it never
                    // recurses again: at most one extra Bottom page per call.
                    if (!isBottomSyncFailed) {
                        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                            response.moreDataAvailable &&
                            fromTime != null
                        ) {
                            syncMessages(
                                offset,
                                token,
                                convid,
                                lastAckCount,
                                null,
                                null,
                                null,
                                isFirstSync,
                                SyncMessagesTranscriptUseCase.MessageSyncType.Bottom,
                                false,
                                true,
                            )
                        }
                    }

                    // A missing or non-numeric header skips this step. Modified messages are
                    // fetched, 99 at most, only when nothing is stored or the stored time is
                    // older.
                    val lastModifiedTime = response.headers?.get("message_last_modified_time")?.toLongOrNull()
                    if (lastModifiedTime != null) {
                        val lastMessageTime = entities.lastOrNull()?.time
                        val storedLastModifiedTime =
                            getConversationsLocalDataSource().getMessageLastModifiedTime(convid).data
                        var fromServerTime = getMessagesLocalDataSource().getLastMessageTime(convid).data
                        // Fetch the messages modified since the stored modification time
                        if (storedLastModifiedTime == null || storedLastModifiedTime < lastModifiedTime) {
                            // Without a stored last message time, the last new entity's server
                            // time is the starting point.
                            if (fromServerTime == null) {
                                fromServerTime = lastMessageTime?.serverTime
                            }
                            if (fromServerTime != null && token != null) {
                                syncModifiedMessages(
                                    offset,
                                    token,
                                    convid,
                                    lastAckCount,
                                    fromServerTime,
                                    lastModifiedTime,
                                    99,
                                )
                            }
                        }
                    }
                }

                // The first sync never stores sync times.
                if (!isFirstSync) {
                    if (localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Top) {
                        // A Bottom sync with no stored syncTime and no more data means the whole
                        // transcript is local, so Top is marked as reached (-2).
                        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                            syncTime == null &&
                            !response.moreDataAvailable
                        ) {
                            getConversationsLocalDataSource().updateSyncTime(
                                convid,
                                SyncMessagesTranscriptUseCase.MessageSyncType.Top,
                                -2L,
                            )
                        }
                        // Stores the last message's server time for this type; that is null when
                        // the page is empty.
                        getConversationsLocalDataSource().updateSyncTime(
                            convid,
                            localSyncType,
                            data.lastOrNull()?.serverTime,
                        )
                    } else if (!response.moreDataAvailable) {
                        // A Top sync marks the top reached only when the server reports no more
                        // data.
                        getConversationsLocalDataSource().updateSyncTime(convid, localSyncType, -2L)
                    }
                }

                if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.ScrollToMessage ||
                    localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                    syncTime.isNotNull() &&
                    syncTime > 0L
                ) {
                    val messagesLocalDataSource = getMessagesLocalDataSource()
                    val unSyncedTimeList = getConversationsLocalDataSource().getUnSyncedTimeList(convid).data
                    messagesLocalDataSource.insertMessagesWithUnSyncedTimes(convid, entities, unSyncedTimeList)
                } else {
                    val serverTimes = entities.map { it.time.serverTime }.toMutableList()
                    // LoadMore pages are stored here, with their server times recorded in reverse
                    // order.
                    if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore) {
                        serverTimes.reverse()
                        getMessagesLocalDataSource().insertMessages(entities)
                    }
                    addUnSyncedTimes(convid, serverTimes)
                }
                // Runs after every stored page so the conversation shows its newest message.
                updateConversationLastMessage(offset, convid)
            }
        }

        // Every return below replaces data through copy, so the message list is never read as
        // MessageSyncData.
        @Suppress("UNCHECKED_CAST")
        val syncResponse = response as SalesIQResponse<MessageSyncData>
        // With no convid the result carries no data, even after a successful request.
        if (convid == null) {
            logDebugInfo(DebugMessage("chatId is null on mapData of syncMessages in MessagesRepository", 14))
            return syncResponse.copy(data = null).toSalesIQResult()
        }
        val syncDataResult = getMessageSyncData(convid)
        if (syncDataResult.data != null) {
            val syncData = syncDataResult.data
            if (syncData != null) {
                return syncResponse.copy(
                    data = syncData.copy(
                        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom) {
                            response.moreDataAvailable
                        } else {
                            false
                        }
                    )
                ).toSalesIQResult()
            }
        } else {
            val stackTrace = syncDataResult.error?.throwable?.stackTraceToString()
            logDebugInfo(
                DebugError("MessagesSyncData is null on mapData of syncMessages in MessagesRepository", stackTrace, 0)
            )
        }
        return syncResponse.copy(data = null).toSalesIQResult()
    }
}
