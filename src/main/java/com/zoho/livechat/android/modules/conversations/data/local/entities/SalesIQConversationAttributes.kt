package com.zoho.livechat.android.modules.conversations.data.local.entities

/** What the host app set for a conversation: the departments it may go to (ids). */
class SalesIQConversationAttributes(val departments: List<String>?)
