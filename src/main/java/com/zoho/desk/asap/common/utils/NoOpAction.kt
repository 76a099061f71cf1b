package com.zoho.desk.asap.common.utils

/**
 * Callback that does nothing when invoked.
 */
internal object NoOpAction : () -> Unit {
    /**
     * For places that require a () -> Unit but need no action.
     */
    override fun invoke() {
        // Safe no-op
    }
}
