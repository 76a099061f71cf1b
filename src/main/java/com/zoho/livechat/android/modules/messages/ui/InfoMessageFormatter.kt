/*
 * Turns a chat info message into styled display text, or null when no text can be built. The raw
 * mode string is matched to an InfoMessage.Mode entry, and each mode picks a localized template.
 * Media mode chooses further by operation and media type. Each name placed into a template is also
 * recorded in a list. The finished text goes through TextSpanParser and SpannableTextFactory, and
 * when asked the recorded names are then made bold. Invite mode differs: it builds its own
 * spannable, may attach a RemoteAssistanceSpan link, and returns early without bolding names.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import textutils.ChatTextUtils
import com.zoho.livechat.android.AppResources.string
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.Message.InfoMessage
import kotlin.jvm.internal.Ref
import attender.AttenderInfo
import text.SpannableTextFactory
import spanparser.TextSpanParser

internal object InfoMessageFormatter {

    /**
     * Only the message and these flags decide the result, since the object keeps no state and each
     * call starts a new names list. requestMode 2 is the only value that enables the screen-share
     * link in Invite mode. showLink controls whether that link span is attached. highlightNames
     * controls whether recorded names are made bold.
     */
    @JvmStatic
    fun buildInfoMessageText(
        context: Context,
        requestMode: Int?,
        message: Message,
        showLink: Boolean,
        highlightNames: Boolean,
    ): Spannable? {

        // A message without infoMessage has nothing to describe, so the caller gets null rather
        // than an empty text.
        val info = message.infoMessage ?: run {
            return null
        }
        // Both names are trimmed and become null if their user or name is absent; templates that
        // receive a null name show whatever getString formats for null.
        val siqUserName = info.userList?.name?.trim()?.toString()
        val operatorName = info.operationUser?.name?.trim()?.toString()
        // Names to make bold later, in the order the branches add them; null entries and repeated
        // names are allowed.
        val names = mutableListOf<String?>()

        // A missing mode string yields null, before any template lookup happens.
        val m = info.mode ?: return null
        // Underscores are stripped from the incoming mode so the lookup ignores separators and
        // letter case.
        val normalized = m.replace("_", "")

        // An entry matches if its value equals the stripped mode ignoring case, either as is or
        // with its own underscores removed. For example "join_support" becomes "joinsupport",
        // which would match an entry value of "JOIN_SUPPORT". An unknown mode gives null.
        val modeEnum = InfoMessage.Mode.entries.find {
            it.value.equals(normalized, ignoreCase = true) ||
                    it.value.replace("_", "").equals(
                        normalized.replace("_", ""),
                        ignoreCase = true
                    )
        } ?: return null

        // The when has no else, so it covers every Mode entry; a branch evaluating to null means
        // no text, and the method then returns null.
        val text: String? = when (modeEnum) {

            // These three modes share one fixed string and record no names, so nothing gets
            // bolded.
            InfoMessage.Mode.MissedChat,
            InfoMessage.Mode.ChatMissed,
            InfoMessage.Mode.BotTransferMissed ->
                context.getString(string.livechat_messages_info_missedchat)

            // Fills the operator name and the formatted server time into the joined template.
            InfoMessage.Mode.JoinSupport -> {
                names.add(operatorName)
                context.getString(
                    string.livechat_messages_info_operator_joined,
                    operatorName,
                    ChatTextUtils.formatServerTime(message.serverTime)
                )
            }

            // Uses the same joined template and arguments as JoinSupport.
            InfoMessage.Mode.ChatMonitorJoin -> {
                names.add(operatorName)
                context.getString(
                    string.livechat_messages_info_operator_joined,
                    operatorName,
                    ChatTextUtils.formatServerTime(message.serverTime)
                )
            }

            // The forward template takes only the operator name, with no time.
            InfoMessage.Mode.ForwardSupport -> {
                names.add(operatorName)
                context.getString(
                    string.livechat_messages_info_forward, operatorName
                )
            }

            // Without a target name the whole result is null. Both names go through prepareName
            // and then formatText before being placed into the template. The names list records
            // the raw operator name and the formatted target text as a String, and these are the
            // strings later searched for bolding.
            InfoMessage.Mode.Transfer -> {
                val to = info.transferTo?.name ?: return null
                val fromFmt = operatorName?.let { ChatTextUtils.prepareName(it) }
                val toFmt = ChatTextUtils.prepareName(to)
                val from = SpannableTextFactory.instance().formatText(fromFmt, null, true)
                val toSp = SpannableTextFactory.instance().formatText(toFmt, null, true)
                names.add(operatorName)
                names.add(toSp.toString())
                context.getString(
                    string.livechat_messages_info_agenttransfer,
                    from, toSp
                )
            }

            // When the conf-dependent transfer message is null or empty, the generic accept
            // template with the operator name is used. Otherwise info.transferMessage is shown as
            // the text, and no names are recorded.
            InfoMessage.Mode.AcceptTransfer -> {
                val chatting = info.getTransferMessageIfConfEnabled()

                if (chatting.isNullOrEmpty()) {
                    names.add(operatorName)
                    context.getString(
                        string.livechat_messages_info_transfer_accept,
                        operatorName
                    )
                } else {
                    info.transferMessage
                }
            }

            // The accept-forward template uses only the operator name.
            InfoMessage.Mode.AcceptForward -> {
                names.add(operatorName)
                context.getString(
                    string.livechat_messages_info_acceptforward, operatorName
                )
            }

            // A join link is considered only when an operation is present and requestMode is
            // exactly 2. joinUrl is an ObjectRef so that RemoteAssistanceSpan receives the holder
            // object.
            InfoMessage.Mode.Invite -> {
                val join = info.operation != null && requestMode == 2
                val joinUrl = Ref.ObjectRef<String>()
                var remoteAssistText: String? = null
                if (join) {
                    val op = info.operation
                    // ScreenShareRequest pairs startUrl with the "share now" label, and
                    // ScreenShareJoinRequest pairs joinUrl with the "join now" label. Any other
                    // operation leaves both the URL and the label unset.
                    when (op) {
                        InfoMessage.Operation.ScreenShareRequest -> {
                            joinUrl.element = info.startUrl
                            remoteAssistText =
                                context.getString(string.livechat_messages_info_remote_assistance_share_now)
                        }
                        InfoMessage.Operation.ScreenShareJoinRequest -> {
                            joinUrl.element = info.joinUrl
                            remoteAssistText =
                                context.getString(string.livechat_messages_info_remote_assistance_join_now)
                        }
                        else -> {}
                    }
                }

                // The empty-string default keeps the template argument and the span offset
                // arithmetic below non-null.
                if (remoteAssistText == null) {
                    remoteAssistText = ""
                }

                names.add(operatorName)
                val remoteAssist = context.getString(
                    string.livechat_messages_info_remote_assistance,
                    operatorName, remoteAssistText
                )
                // The final text is parsed for markup spans and built into a styled sequence; if
                // building fails, Invite returns null.
                val definition = AttenderInfo(remoteAssist, TextSpanParser.parse(remoteAssist))
                val styledText = SpannableTextFactory.instance().buildSpannable(definition) ?: return null

                val spannable = SpannableString.valueOf(styledText)
                // The link span ends at the end of the text and starts remoteAssistText.length - 2
                // characters before it, so the template's label is expected to sit at the end. For
                // example, with a 50-character text and a 10-character label, the span covers 42
                // to 50. No span is added without showLink or when the chosen URL was null.
                if (showLink && joinUrl.element != null) {
                    spannable.setSpan(
                        RemoteAssistanceSpan(joinUrl, context),
                        spannable.length - remoteAssistText.length + 2,
                        spannable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Invite text is returned without bold names
                return spannable
            }

            // Media text depends on who started the session (visitorAccess), the operation, and
            // the media type.
            InfoMessage.Mode.Media -> {
                val mediaId = info.media
                val identifierConf = mediaId?.visitorAccess

                // siq_started is true when ChatTextUtils.isVisitorAccess reports visitor access
                // for the media's visitorAccess value.
                val siq_started = ChatTextUtils.isVisitorAccess(identifierConf)

                var media_operator: String? =
                    info.media?.operationUser?.name

                // Only missed and cancelled media messages substitute "you" or a default name
                if (info.operation == InfoMessage.Operation.CallMissed ||
                    info.operation == InfoMessage.Operation.MediaCancelled
                ) {
                    // For CallMissed, the name becomes "you" when the visitor did not start the
                    // session and the operator id is non-null without a "$". For MediaCancelled,
                    // it becomes "you" when the visitor did start it. Otherwise an empty or null
                    // name falls back to "User". For example, a missed call with id "abc" and no
                    // visitor access shows "you".
                    if ((info.operation == InfoMessage.Operation.CallMissed && !siq_started &&
                                info.media?.operationUser?.id?.contains("$", false) == false) ||
                        (info.operation != InfoMessage.Operation.CallMissed && siq_started)
                    ) {
                        media_operator = context.getString(string.livechat_messages_you)
                    } else if (TextUtils.isEmpty(media_operator)) {
                        media_operator = "User" //No i18n
                    }
                }

                // Operations without a branch here produce null text and therefore a null result.
                when (info.operation) {
                    // Only the Call type records a name; the missed screen-share texts carry just
                    // the time.
                    InfoMessage.Operation.CallMissed ->
                        when (info.media?.type) {
                            InfoMessage.Media.Type.Call -> {
                                names.add(media_operator)
                                context.resources.getString(
                                    string.siq_chat_info_message_call_missed,
                                    media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                                )
                            }

                            InfoMessage.Media.Type.ShowRequest -> {
                                context.resources.getString(
                                    string.siq_chat_info_message_screen_share_view_missed,
                                    ChatTextUtils.formatServerTime(message.serverTime)
                                )
                            }

                            InfoMessage.Media.Type.RemoteRequest -> {
                                context.resources.getString(
                                    string.siq_chat_info_message_screen_share_request_missed,
                                    ChatTextUtils.formatServerTime(message.serverTime)
                                )
                            }

                            else -> null
                        }

                    // When the visitor started the session, the name is replaced by "you" and
                    // recorded here, and the Call branch records it again. The duplicate is
                    // harmless because each bolding pass marks the first match.
                    InfoMessage.Operation.MediaReject -> {
                        if (siq_started) {
                            media_operator = context.getString(string.livechat_messages_you)
                            names.add(media_operator)
                        }
                        when (info.media?.type) {
                            // Visitor-started calls use the self template with the time; otherwise
                            // the peer template takes only the name.
                            InfoMessage.Media.Type.Call -> {
                                names.add(media_operator)
                                if (siq_started) {
                                    context.resources.getString(
                                        string.siq_chat_info_message_call_reject,
                                        media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                                    )
                                } else {
                                    context.resources.getString(
                                        string.siq_chat_info_message_call_reject_peer,
                                        media_operator
                                    )
                                }
                            }

                            // The self variant carries only the time, so only the peer variant
                            // records the name.
                            InfoMessage.Media.Type.ShowRequest -> {
                                if (siq_started) {
                                    context.resources.getString(
                                        string.siq_chat_info_message_screen_share_view_reject,
                                        ChatTextUtils.formatServerTime(message.serverTime)
                                    )
                                } else {
                                    names.add(media_operator)
                                    context.resources.getString(
                                        string.siq_chat_info_message_screen_share_view_reject_peer,
                                        media_operator
                                    )
                                }
                            }
                            // Follows the same self-versus-peer split as ShowRequest.
                            InfoMessage.Media.Type.RemoteRequest -> {
                                if (siq_started) {
                                    context.resources.getString(
                                        string.siq_chat_info_message_screen_share_request_reject,
                                        ChatTextUtils.formatServerTime(message.serverTime)
                                    )
                                } else {
                                    names.add(media_operator)
                                    context.resources.getString(
                                        string.siq_chat_info_message_screen_share_request_reject_peer,
                                        media_operator
                                    )
                                }
                            }

                            else -> null
                        }
                    }
                    // The name, already substituted above, is recorded once for every type. A type
                    // without a branch still gives null text.
                    InfoMessage.Operation.MediaCancelled -> {
                        names.add(media_operator)

                        when (info.media?.type) {
                            InfoMessage.Media.Type.Call -> {
                                context.resources.getString(
                                    string.siq_chat_info_message_call_cancelled,
                                    media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                                )
                            }

                            InfoMessage.Media.Type.ShowRequest -> {
                                context.resources.getString(
                                    string.siq_chat_info_message_screen_share_view_cancelled,
                                    media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                                )
                            }

                            InfoMessage.Media.Type.RemoteRequest -> {
                                context.resources.getString(
                                    string.siq_chat_info_message_screen_share_request_cancelled,
                                    media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                                )
                            }

                            else -> null
                        }
                    }
                    // duration is passed as is, even if null. The Call end text records no names,
                    // while screen-share ends name "you".
                    InfoMessage.Operation.CallEnd -> {
                        val me = context.getString(string.livechat_messages_you)
                        when (info.media?.type) {
                            InfoMessage.Media.Type.Call -> {
                                context.resources.getString(
                                    string.siq_chat_info_message_call_end, ChatTextUtils.formatServerTime(
                                    message.serverTime), info.media?.duration
                                )
                            }

                            InfoMessage.Media.Type.ShowRequest -> {
                                names.add(me)
                                context.resources.getString(
                                    string.siq_chat_info_message_screen_share_view_end,
                                    me, info.media?.duration
                                )
                            }

                            InfoMessage.Media.Type.RemoteRequest -> {
                                names.add(me)
                                context.resources.getString(
                                    string.siq_chat_info_message_screen_share_request_end,
                                    me, info.media?.duration
                                )
                            }

                            else -> null
                        }
                    }
                    // For this and the following call operations, media_operator is the raw media
                    // operator name, since substitution only applies to missed and cancelled
                    // operations.
                    InfoMessage.Operation.CallConvertedChat -> {
                        names.add(media_operator)
                        context.resources.getString(
                            string.siq_chat_info_message_call_converted_as_chat,
                            media_operator
                        )
                    }
                    InfoMessage.Operation.CallInvitedAgentLeft -> {
                        names.add(media_operator)
                        context.resources.getString(
                            string.siq_chat_info_message_call_invite_agent_left,
                            media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                        )
                    }
                    InfoMessage.Operation.CallInvitedAgentJoined -> {
                        names.add(media_operator)
                        context.resources.getString(
                            string.siq_chat_info_message_call_invite_agent_joined,
                            media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                        )
                    }
                    InfoMessage.Operation.CallMonitoringAgentJoined -> {
                        names.add(media_operator)
                        context.resources.getString(
                            string.siq_chat_info_message_call_monitoring_agent_joined,
                            media_operator, ChatTextUtils.formatServerTime(message.serverTime)
                        )
                    }

                    else -> null
                }
            }

            // The reopen text is fixed and bolds nothing.
            InfoMessage.Mode.ReOpen -> {
                context.getString(string.livechat_messages_info_reopen)
            }

            // Both modes show the operator name and the server time.
            InfoMessage.Mode.ChatClosed, InfoMessage.Mode.EndChat -> {
                names.add(operatorName)
                context.getString(
                    string.siq_chat_info_message_chat_ended,
                    operatorName, ChatTextUtils.formatServerTime(message.serverTime)
                )
            }

            // Uses the userList name rather than the operator name, inside the shared joined
            // template.
            InfoMessage.Mode.AddSupportRepresentative -> {
                names.add(siqUserName)
                context.getString(
                    string.livechat_messages_info_operator_joined,
                    siqUserName, ChatTextUtils.formatServerTime(message.serverTime)
                )

            }
        }

        // A null text from any branch ends here with null.
        if (text != null) {
            // Markup in the text is turned into spans first, so bolding is applied on top of the
            // parsed result; a null build is returned unchanged.
            val definition = AttenderInfo(text, TextSpanParser.parse(text))
            val styledText = SpannableTextFactory.instance().buildSpannable(definition)
            if (styledText != null) {
                if (highlightNames) {
                    for (sp in names) {

                        // A null name is searched as an empty string.
                        val reqString = sp ?: ""
                        val boldSpan = StyleSpan(Typeface.BOLD)


                        // The search is case-sensitive and only marks the first occurrence. For
                        // example, "Ann" in "Ann joined, Ann left" bolds indices 0 to 3 only.
                        val beginIndexOf = styledText.indexOf(reqString, 0, false)
                        // Names not found verbatim, for instance after formatting changed them,
                        // are skipped rather than failing.
                        if (beginIndexOf < 0) continue
                        styledText.setSpan(
                            boldSpan,
                            beginIndexOf,
                            beginIndexOf + reqString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // The styled text is returned whether or not names were bolded.
            return styledText
        } else {
            return null
        }
    }
}
