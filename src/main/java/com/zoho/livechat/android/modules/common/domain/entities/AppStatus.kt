package com.zoho.livechat.android.modules.common.domain.entities

/** Whether the brand's operators are online, as a form context records it. */
enum class AppStatus(val value: String) {
    Online("online"),
    Offline("offline"),
    CallOnline("call_online"),
    CallOffline("call_offline");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): AppStatus? = entries.firstOrNull { it.value == value || it.name == value }
    }
}
