package com.zoho.livechat.android.modules.common.domain.entities

/** The pre-chat form the server configures. */
class Form {
    /** The form's current message, as the chat shows it. */
    class Message
}
