package com.zoho.livechat.android.modules.common.ui

import com.zoho.livechat.android.coroutines.AppDispatchers
import debugevents.DebugInfoData
import kotlinx.coroutines.launch

/** Shared objects of the live-chat module's screens, each made once on first use. */
object UiEventBus {
    val commonRepository: Lazy<Any> = lazy { CommonRepositoryProvider() }
    val logDebugInfo: Lazy<Any> = lazy { DebugInfoHolderProvider() }

    /** Files a debug event on the server, in the background. */
    @JvmStatic
    fun emit(event: DebugInfoData) {
        AppDispatchers.scope.launch { com.zoho.livechat.android.modules.common.ui.logDebugInfo(event) }
    }
}
