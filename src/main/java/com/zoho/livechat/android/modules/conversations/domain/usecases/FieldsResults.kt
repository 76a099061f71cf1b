package com.zoho.livechat.android.modules.conversations.domain.usecases

/** The data provider's answer, kept apart from the null that means it did not answer in time. */
internal class DisplayFieldsResult(val fields: Map<String, Any?>?)

internal class SecretFieldsResult(val fields: Map<String, Any?>?)
