package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.google.android.gms.internal.mlkit_vision_barcode.q6_2
import com.google.gson.JsonObject
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.data.remote.responses.ResponseMapper
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryStore
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.DepartmentUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import forms.FormKeys
import java.util.HashSet
import kotlin.jvm.internal.Ref
import repositories.MessageRepository
import results.ApiError
import results.ApiResult
import textutils.ChatTextUtils
import time.TimeUtils

class MessagesRepository(val application: Application) : MessageRepository {
    /**
     * Stores the context message locally unless [isFromAutoReply] is set, sends it to the server and updates its
     * local status. On success it may pick the department and send a follow-up context message.
     */
    override suspend fun sendContextMessage(
        sessionId: String?,
        messageId: String?,
        type: String?,
        text: String?,
        messageType: Message.Type?,
        isCustomContext: Boolean,
        trigModule: Boolean,
        isFromAutoReply: Boolean
    ): ApiResult {
        // Both ids are required. Without them the call fails before anything is stored locally or
        // sent, which also keeps the `!!` on them below from throwing.
        val channelId = commonPreferences.getChannelId()
        val portalId = commonPreferences.getPortalId()
        if (!(ChatTextUtils.isNotNullOrEmpty(channelId) && ChatTextUtils.isNotNullOrEmpty(portalId))) {
            val exception = Throwable("Screen name is null for logDebugInfo")
            return ResponseMapper.toResult(SalesIQResponse.failure(exception))
        }

        // Only a Skip answer carries a responded message. It is "-", sent to the server as JSON.
        val respondedMessage: Message.RespondedMessage? = when (messageType) {
            Message.Type.Skip -> Message.RespondedMessage(Message.Type.Skip, "-")
            else -> null
        }
        // Auto-reply calls, such as the recursive one below, skip this insert, so the same
        // messageId is stored only once.
        if (isFromAutoReply.not()) {
            // A skipped answer is stored as plain text
            val insertType = (if (messageType == Message.Type.Skip) null else messageType) ?: Message.Type.Text
            // The message is stored as Sending before the network call, so each outcome below only
            // has to update its status.
            insertMessage(
                sessionId,
                messageId,
                null,
                text,
                type,
                insertType,
                Message.Status.Sending,
                null,
                null,
                respondedMessage,
                null,
                q6_2.g(
                    ApiClientProvider.gson,
                    JsonObject().apply { addProperty("form_msg", true) },
                    Message.Meta::class.java
                )
            )
        }

        // The session id is saved as the acknowledgement key before sending. Both branches look
        // the chat up again by it.
        commonPreferences.putString(PreferenceKey.OngoingConversationContextAcknowledgementKey, sessionId)
        val conversationId = ApiClientProvider.getPreferences().getString("sid", null)

        val apiResponse = messagesRemoteDataSource.sendContextMessage(
            channelId!!,
            portalId!!,
            text,
            type,
            conversationId,
            respondedMessage?.let { ApiClientProvider.gson.toJsonTree(it) }?.asJsonObject,
            trigModule
        )
        // Data is replaced with Unit, so the base result carries only success or error.
        val salesIQResponse = apiResponse.copy(data = Unit)
        val baseResult = ResponseMapper.toResult(salesIQResponse)

        var result: ApiResult = baseResult
        var isAuthRequired = false
        if (apiResponse.isSuccess.not()) {
            val errorCode = apiResponse.error?.code
            // Error 16001 is handled as an ended form. The in-memory form message and the
            // Online/Offline form attributes are cleared, and the message is marked Sent rather
            // than Failure.
            if (errorCode == 16001) {
                CommonPreferencesInMemoryStore.instance.message = null
                CommonPreferencesInMemoryStore.instance.attributes?.remove(FormKeys.keyFor(AppStatus.Online))
                CommonPreferencesInMemoryStore.instance.attributes?.remove(FormKeys.keyFor(AppStatus.Offline))

                val chat = conversationsLocalDataSource.getChatFromAcknowledgementKey(sessionId)
                // A chat without a department gets the first listed one. `!!` throws if the
                // department list comes back null.
                if (chat != null && chat.deptid == null) {
                    val departments = DepartmentUtils.getDepartments(null, chat.convID, false)!!
                    if (departments.isNotEmpty()) {
                        val department = departments[0]
                        chat.deptid = department.id
                        chat.departmentName = department.name
                        CursorUtility.syncConversation(chat)
                    }
                }

                val appStatusKey = PreferenceKey.OngoingConversationContextAppStatus
                val appStatus = AppStatus.fromValue(commonPreferences.getString(appStatusKey, null).data as String?)
                // With Online status the form counts as completed only when the department is
                // online. Any other status, including none, needs it to be explicitly offline. An
                // unknown department always sets isAuthRequired.
                when (appStatus) {
                    AppStatus.Online -> {
                        if (DepartmentUtils.findDepartmentById(chat?.deptid)?.isOnline == true) {
                            LiveChatUtil.setFormContextCompleted()
                        } else {
                            isAuthRequired = true
                        }
                    }

                    else -> {
                        if (DepartmentUtils.findDepartmentById(chat?.deptid)?.isOnline == false) {
                            LiveChatUtil.setFormContextCompleted()
                        } else {
                            isAuthRequired = true
                        }
                    }
                }

                localDataSource.updateMessageStatus(messageId, text, Message.Status.Sent)

                // Clears the stored status and auto-reply flag so the next context does not reuse
                // them.
                commonPreferences.putString(PreferenceKey.OngoingConversationContextAppStatus, null)
                commonPreferences.putBoolean("is_ongoing_conversation_context_auto_reply_on", false)
            } else {
                localDataSource.updateMessageStatus(messageId, text, Message.Status.Failure)
            }
        } else {
            // With no data the in-memory message becomes null and no follow-up is attempted.
            val context = apiResponse.data?.let {
                val meta = it.meta
                val formMeta = meta?.let { q6_2.g(ApiClientProvider.gson, it, Form.Message.Meta::class.java) }
                Form.Message(it.displayName, formMeta, it.text, it.messageTime).also { message ->
                    Form.Message.resolveStringResourceId(message)
                }
            }
            CommonPreferencesInMemoryStore.instance.message = context
            localDataSource.updateMessageStatus(messageId, text, Message.Status.Sent)
            // An empty form question takes its text from the string resource
            val formMessage = if (context?.meta != null && context.text?.isEmpty() == true) {
                context.copy(text = context.stringResourceId?.let { application.getString(it) }.orEmpty())
            } else {
                context
            }

            val chatFromAcknowledgementKey = conversationsLocalDataSource.getChatFromAcknowledgementKey(sessionId)
            // The follow-up question is timed just after now, so it orders after the answer just
            // marked Sent.
            val messageTime = TimeUtils.now() + 1L
            val objectRef = Ref.ObjectRef<Message?>()
            // A custom context counts as the last question from the start.
            var isLastQuestion = isCustomContext

            if (formMessage?.meta != null && chatFromAcknowledgementKey != null) {
                if (formMessage.meta?.suggestions != null) {
                    val departmentList = DepartmentUtils.getDepartments(
                        null,
                        chatFromAcknowledgementKey.convID,
                        chatFromAcknowledgementKey.isTriggeredChat
                    )

                    val deptCount = departmentList.size
                    // A department already on the chat, matched by name or id ignoring case, ends
                    // the form without building a new question.
                    if (chatFromAcknowledgementKey.departmentName != null || chatFromAcknowledgementKey.deptid != null) {
                        for (departmentIndex in 0 until deptCount) {
                            val department = departmentList[departmentIndex]
                            if (department.name.equals(chatFromAcknowledgementKey.departmentName, ignoreCase = true) ||
                                department.id.equals(chatFromAcknowledgementKey.deptid, ignoreCase = true)
                            ) {
                                LiveChatUtil.log("onDepartmentSelected")
                                isLastQuestion = true
                                break
                            }
                        }
                    } else if (deptCount == 1) {
                        val singleDepartment = departmentList[0]
                        chatFromAcknowledgementKey.deptid = singleDepartment.id
                        chatFromAcknowledgementKey.departmentName = singleDepartment.name
                        CursorUtility.syncConversation(chatFromAcknowledgementKey)
                        LiveChatUtil.log("onDepartmentSelected only one department available")
                        isLastQuestion = true
                    } else if (deptCount > 1) {
                        objectRef.element = createMessageFromForm(chatFromAcknowledgementKey, messageTime, formMessage)
                    }
                } else {
                    objectRef.element = createMessageFromForm(chatFromAcknowledgementKey, messageTime, formMessage)
                }

                // Nothing more happens unless a question was built or the form is at its last
                // question.
                if (objectRef.element != null || isLastQuestion) {
                    val requestedMessages =
                        commonPreferences.getStringSet(PreferenceKey.OngoingConversationContextRequestedMessages).data
                    val messagesSet = requestedMessages as? HashSet<String>
                    val inputCardType = formMessage.meta?.inputCard?.type
                    // The answer can be sent automatically only if this input card type was
                    // requested before, or the field is "department".
                    val isProactiveSupportAvailable = isLastQuestion &&
                        (
                            inputCardType?.let { Form.Message.Meta.InputCard.Type.toKey(it) }
                                .let { messagesSet?.contains(it) ?: false } ||
                                formMessage.meta?.fieldName == "department"
                            )

                    if (isLastQuestion && isProactiveSupportAvailable) {
                        val departmentName = if (inputCardType != null) {
                            conversationsRepository.value.getInputCardValue(inputCardType).data as String?
                        } else if (inputCardType == Form.Message.Meta.InputCard.Type.Campaign) {
                            val subscribedKey = PreferenceKey.IsCampaignSuggestionsSubscribed
                            if (commonPreferences.contains(m6_2.e(subscribedKey)).data == true) {
                                val answerId =
                                    if (commonPreferences.getBoolean(m6_2.e(subscribedKey), true).data == true) {
                                        R.string.livechat_messages_prechatform_conversation_campaign_yes
                                    } else {
                                        R.string.livechat_messages_prechatform_conversation_campaign_no
                                    }
                                application.getString(answerId)
                            } else {
                                null
                            }
                        } else {
                            chatFromAcknowledgementKey.departmentName
                        }
                        val finalType: Message.Type
                        // An empty answer to a skippable question is sent as Skip with "-".
                        // Example: departmentName "" and isSkippable true give Skip and "-".
                        val resolvedDepartment = if (departmentName.isNullOrEmpty() &&
                            formMessage.meta != null &&
                            formMessage.meta?.isSkippable == true
                        ) {
                            finalType = Message.Type.Skip
                            "-"
                        } else {
                            finalType = Message.Type.Text
                            departmentName
                        }

                        if (resolvedDepartment != null) {
                            val contextulaTime = TimeUtils.now().toString()
                            // This recursive call has isFromAutoReply set, so it inserts nothing.
                            // Its result replaces this call's result.
                            result = sendContextMessage(
                                sessionId,
                                messageId,
                                resolvedDepartment,
                                contextulaTime,
                                finalType,
                                true,
                                true,
                                true
                            )
                        } else {
                            // With no answer to send, the built question is shown instead.
                            addContextMessageAndLoadData(this, objectRef, chatFromAcknowledgementKey)
                        }
                    } else {
                        addContextMessageAndLoadData(this, objectRef, chatFromAcknowledgementKey)
                        // Remember which input card types were already requested
                        val updatedSet = (if (messagesSet == null) HashSet() else messagesSet) as HashSet<String>
                        inputCardType?.let { updatedSet.add(Form.Message.Meta.InputCard.Type.toKey(it)) }
                        // commit() writes synchronously. A failure is only logged and does not
                        // change the result.
                        try {
                            val prefKey = PreferenceKey.OngoingConversationContextRequestedMessages
                            commonPreferences.getSharedPreferences(m6_2.e(prefKey)).edit()
                                ?.putStringSet(m6_2.e(prefKey), updatedSet)?.commit()
                        } catch (throwable: Throwable) {
                            LiveChatUtil.log(throwable)
                        }
                    }
                }
            }
        }

        // This overrides any earlier result with error 16101, even though the message was already
        // marked Sent.
        if (isAuthRequired) {
            result = ApiResult(
                ApiError("Form context completed but selected department status differs with the form", 16101)
            )
            LiveChatUtil.log(null as Throwable?)
        }
        return result
    }
}
