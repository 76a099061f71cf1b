package com.zoho.livechat.android.modules.core.domain.entities

/** The app's live-chat channel as the server configures it: its chat departments. */
class Channel(val chatDepartments: List<Department>?) {

    /** A chat department and whether its operators are online or busy. */
    class Department(val id: String?, val name: String?, val isOnline: Boolean?, val isEngaged: Boolean?)
}
