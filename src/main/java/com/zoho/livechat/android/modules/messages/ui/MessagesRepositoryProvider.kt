/*
 * Returns the MessagesRepository from getInstance, built from the application held by
 * MobilistenInitProvider.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

internal object MessagesRepositoryProvider : () -> Any {
    override fun invoke(): Any {
        return MessagesRepository.getInstance(
            MobilistenInitProvider.application!!
        )
    }
}
