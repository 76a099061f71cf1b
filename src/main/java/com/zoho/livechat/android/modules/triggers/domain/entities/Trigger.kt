package com.zoho.livechat.android.modules.triggers.domain.entities

/** A proactive trigger the server sends. */
class Trigger {
    /** What the trigger does. */
    enum class Type { SendChatInvite }
}
