package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import app.shared.SharedHelpers

/** The module's conversations repository, one per process: [b_2] is its one instance, kept by SharedHelpers. */
open class ConversationsRepository(val application: Application) {
    companion object {
        @JvmStatic
        fun getInstance(application: Application): ConversationsRepository = SharedHelpers.getConversationsInstance(application)
    }
}
