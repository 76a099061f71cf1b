/*
 * Sends debug info through the repository of the holder kept in UiEventBus.
 */
package com.zoho.livechat.android.modules.common.ui

import debugevents.DebugInfoData
import usecases.DebugInfoHolder
import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository

/**
 * Either cast throws if the stored types differ.
 */
internal suspend fun logDebugInfo(debugInfoData: DebugInfoData) {
    ((UiEventBus.logDebugInfo.value as DebugInfoHolder).repository as CommonRepository).logDebugInfo(debugInfoData)
}
