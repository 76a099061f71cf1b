package com.zoho.livechat.android.modules.triggers.domain.entities

/** What a trigger asks for, handed on with the bot messages it brings. */
enum class ActionType { SendChatInvite, OpenChatWindow }
