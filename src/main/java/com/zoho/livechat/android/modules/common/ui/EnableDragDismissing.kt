/*
 * Saves the drag-dismiss preference, then applies it to the launcher UI.
 */
package com.zoho.livechat.android.modules.common.ui

import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.utils.AppFlags

import kotlinx.coroutines.launch

internal suspend fun enableDragDismissing(enabled: Boolean) {
    PreferenceHelper.putPreference(PreferenceKey.EnableDragDismissing, enabled)
        .a(false)
    // Disabling launches an unforced top-to-bottom hide without waiting for it, so it runs only if
    // suppression is off, then removes launchers.
    if (!enabled) {
        AppDispatchers.scope.launch { animateDismissViews(this, includeLauncher = false, isBottomToTop = false, forceRunAnimation = false) }
        LauncherUtil.removeLaunchers(null)
    } else {
        // Enabling clears the dismissing flag before inflating dismiss views for the current
        // launcher and refreshing it.
        AppFlags.dragDismiss.isDismissing = false
        LauncherUtil.inflateDismissViewsIfDragDismissEnabled(LauncherUtil.getCurrentLauncher())
        LauncherUtil.refreshLauncher(true)
    }
}
