package com.zoho.livechat.android.modules.common.ui

/** Shared objects of the live-chat module's screens, each made once on first use. */
object UiEventBus {
    val commonRepository: Lazy<Any> = lazy { CommonRepositoryProvider() }
    val logDebugInfo: Lazy<Any> = lazy { DebugInfoHolderProvider() }
}
