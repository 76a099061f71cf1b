/*
 * Creates a DebugInfoHolder around the repository held by UiEventBus.
 */
package com.zoho.livechat.android.modules.common.ui

import usecases.DebugInfoHolder
import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository

internal object DebugInfoHolderProvider : () -> DebugInfoHolder {
    /**
     * The cast throws if commonRepository's value is not a CommonRepository.
     */
    override fun invoke() = DebugInfoHolder(UiEventBus.commonRepository.value as CommonRepository)
}
