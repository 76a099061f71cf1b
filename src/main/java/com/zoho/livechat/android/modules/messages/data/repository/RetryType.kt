package com.zoho.livechat.android.modules.messages.data.repository

/** Why a message is sent again: its socket delivery failed, or the send itself did. */
enum class RetryType { WmsFailedRetry, GeneralRetry }
