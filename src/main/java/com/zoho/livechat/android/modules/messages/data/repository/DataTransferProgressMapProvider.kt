/*
 * Each invocation runs the delegated lambda, so every call builds a new state flow over an empty
 * map.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import kotlinx.coroutines.flow.MutableStateFlow

object DataTransferProgressMapProvider : () -> MutableStateFlow<HashMap<String, Int?>> by {
    MutableStateFlow(
        HashMap()
    )
}
