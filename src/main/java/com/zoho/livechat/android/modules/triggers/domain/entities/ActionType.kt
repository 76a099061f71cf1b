package com.zoho.livechat.android.modules.triggers.domain.entities

/** What a trigger asks for, handed on with the bot messages it brings (no file names its kinds). */
enum class ActionType
