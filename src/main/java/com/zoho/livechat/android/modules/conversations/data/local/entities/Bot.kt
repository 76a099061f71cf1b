package com.zoho.livechat.android.modules.conversations.data.local.entities

/** A bot that answers a waiting visitor: its id and name. */
data class Bot(val id: String?, val name: String?)
