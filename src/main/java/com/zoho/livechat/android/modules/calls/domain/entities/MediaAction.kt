package com.zoho.livechat.android.modules.calls.domain.entities

/** A step of the call UI that the call state follows. */
enum class MediaAction { AudioOutgoingUIShown }
