/*
 * Wraps a handler so that invoking it expands the dismiss view with true.
 */
package com.zoho.livechat.android.modules.common.ui

internal class ExpandDismissViewAction(private val handler: LauncherTouchEventHandler) : () -> Unit {
    override fun invoke() {
        handler.expandDismissView(true)
    }
}
