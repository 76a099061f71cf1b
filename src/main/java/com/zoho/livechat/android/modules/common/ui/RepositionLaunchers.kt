/*
 * Moves every other launcher window to the given position so all launchers share one spot.
 */
package com.zoho.livechat.android.modules.common.ui

import android.view.WindowManager

internal fun repositionLaunchers(view: LauncherView, params: WindowManager.LayoutParams) {
    // Iterates a copy of the entries, so the map can change during layout updates without breaking
    // the loop.
    LauncherUtil.launcherViews.entries.toList().forEach { (_, currView) ->
        currView.launcherContainer?.let {
            // The passed launcher is skipped, as are entries without a container.
            if (it != view.launcherContainer) {
                currView.windowLayoutParams?.apply {
                    x = params.x
                    y = params.y
                }
                LauncherUtil.updateLauncherLayout(currView)
            }
        }
    }
}
