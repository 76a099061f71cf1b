/*
 * Decides whether a chat's feedback card has expired, as a (conversation ended, chat id) function
 * over a MessagesRepository. It settles a validity duration, returns false at once when the
 * conversation ended with ShowFeedbackAfterSkip on, and otherwise compares now with the chat's end
 * time plus that duration.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.utils.LiveChatUtil
import datetime.DateUtil
import extensions.isGreaterThan
import extensions.orFalse
import storage.KeyValueStorage

class FeedbackCardExpiryCheck(private val repository: MessagesRepository) :
    (Boolean, String) -> Boolean {

    override fun invoke(isConversationEnd: Boolean, chatId: String): Boolean {
        LiveChatUtil.log("FeedbackTest")
        // A numeric value under this key is used directly as milliseconds; otherwise the
        // preference, default 86400, gives 86400 × 60 × 1000 = 5184000000 ms.
        val value = KeyValueStorage.getString("feedback_cards_deletion_expiry_duration", "")
        // The stored validity duration is in minutes and is converted to milliseconds
        val durationInMilliSeconds: Long = value.toLongOrNull() ?: (1000 * ((repository.getPreferences().getLong(
                m6_2.e(PreferenceKey.FeedbackValidityDuration),
                86400L
            ).data ?: 86400L) * 60))
        val currentTimeInMillis = DateUtil.currentTimeInTimeZoneInMillis
        if (isConversationEnd && repository.getPreferences()
                .getBoolean(m6_2.e(PreferenceKey.ShowFeedbackAfterSkip), true).data == true
        ) return false
        return (repository.getConversationsLocalDataSource().getChat(chatId)
            ?.let {
                // An end time of 0 or a missing chat counts as not expired.
                return@let it.chatEndTime.isGreaterThan(0) && currentTimeInMillis > it.chatEndTime + durationInMilliSeconds
            }).orFalse()
    }
}
