package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep

/** Payload models a message carries and the module reads only as a whole (Gson fills them). */
@Keep
class CampaignSuggestion

@Keep
class CreditCard

@Keep
class AttachmentUrl

@Keep
class Metadata
