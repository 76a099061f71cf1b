package com.zoho.desk.asap.common.utils

/**
 * Callback that does nothing when invoked.
 */
internal object NoOpBooleanCallback : (String, Boolean) -> Unit {
    /**
     * For places that need a page-content callback but no action.
     */
    override fun invoke(content: String, isLastPage: Boolean) {
        // Safe no-op
    }
}
