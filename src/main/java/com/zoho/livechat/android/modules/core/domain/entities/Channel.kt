package com.zoho.livechat.android.modules.core.domain.entities

/** The app's live-chat channel as the server configures it: its chat departments and call settings. */
class Channel(val chatDepartments: List<Department>?, val callConfigurations: CallConfigurations? = null, val chat: Chat? = null) {

    /** Chat settings: whether the launcher shows the attending operator's picture. */
    class Chat(val showOperatorImage: Boolean)

    /** Texts shown during a call; [waiting] while the operator has not answered yet. */
    class CallConfigurations(val messages: Messages?) {
        class Messages(val waiting: String?)
    }

    /** A chat department and whether its operators are online or busy. */
    class Department(val id: String?, val name: String?, val isOnline: Boolean?, val isEngaged: Boolean?)
}
